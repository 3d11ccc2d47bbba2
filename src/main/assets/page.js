// Filled in by PrivacyActivity after the page loads.
function fill(cls, text) {
  var nodes = document.getElementsByClassName(cls);
  for (var i = 0; i < nodes.length; i++) { nodes[i].textContent = text; }
}
function setCompany(name) { fill('company', name); }
function textModify(name) { fill('app', '《' + name + '》'); }
function setQQ(contact) { document.getElementById('qq').textContent = contact; }
