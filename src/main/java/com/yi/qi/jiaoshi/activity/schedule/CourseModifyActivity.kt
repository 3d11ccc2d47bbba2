/*
 * Lets the user add or edit the single course attached to a schedule cell, which arrives as a
 * serialized ScheduleDetailsModel in the intent. initData checks that extra and then calls
 * initCourse. initCourse picks new or edit mode by whether that cell already has a courseModel,
 * then fills the form or sets defaults and wires up the colour picker. On save,
 * readAndValidateInput copies the trimmed text into courseModel. saveAndFinish then inserts and
 * links a new record or rewrites the existing row's columns, and returns RESULT_OK. Without a
 * valid extra, a dialog closes the screen.
 */
package com.yi.qi.jiaoshi.activity.schedule

import android.content.ContentValues
import android.graphics.Color
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zalratec.basdo.study.R
import com.zalratec.basdo.study.ViewIds
import com.zalratec.basdo.study.base.BaseActivity
import com.zalratec.basdo.study.entity.database.CourseModel
import com.zalratec.basdo.study.entity.database.ScheduleDetailsModel
import com.zalratec.basdo.study.view.ColorPickerDialog
import org.litepal.LitePal

class CourseModifyActivity : BaseActivity(){
    /**
     * The course being edited; initCourse assigns it, and it must be set before the input, colour
     * or save methods touch it.
     */
    private lateinit var courseModel: CourseModel
    private lateinit var scheduleDetailsModel: ScheduleDetailsModel
    /**
     * Set by initCourse; saveAndFinish uses it to choose between inserting with links (saveNew)
     * and a column update (update).
     */
    private var isNew = true
    private lateinit var colorPickerDialog: ColorPickerDialog

    // 读入数据
    private fun readAndValidateInput(): Boolean {
        // Title is the only required field: "  " trims to empty, shows a toast and returns false,
        // so nothing is saved; the title is already written into courseModel before the check.
        val etCourse = findViewById<EditText>(ViewIds.et_course_title)
        courseModel.courseTitle = etCourse.text.toString().trim()
        if (courseModel.courseTitle.isNullOrEmpty()) {
            Toast.makeText(this, "请输入课程！", Toast.LENGTH_LONG).show()
            return false
        }
        // Teacher, classroom and remarks accept empty strings and are stored as typed, minus
        // surrounding whitespace.
        val etTeacher = findViewById<EditText>(ViewIds.et_course_teacher)
        courseModel.teacher = etTeacher.text.toString().trim()

        val etClassroom = findViewById<EditText>(ViewIds.et_course_classroom)
        courseModel.classroom = etClassroom.text.toString().trim()

        val etRemarks = findViewById<EditText>(ViewIds.et_course_remarks)
        courseModel.remarks = etRemarks.text.toString().trim()
        return true
    }

    private fun initCourse() {
        // A cell with no linked course means adding; otherwise the linked course is edited in
        // place and keeps its id.
        isNew = scheduleDetailsModel.courseModel == null
        if (isNew) {
            findViewById<QMUITopBarLayout>(ViewIds.top_bar_course_modify).setTitle("添加课程")
            courseModel = CourseModel()
            courseModel.scheduleDetailsModel = scheduleDetailsModel
            // New courses start with this default colour, and the button tint is set to match so
            // the preview agrees with the model.
            courseModel.bgColor = Color.parseColor("#4C9FFF")
            findViewById<ImageButton>(ViewIds.ibtnColor).setColorFilter(courseModel.bgColor)
        } else {
            findViewById<QMUITopBarLayout>(ViewIds.top_bar_course_modify).setTitle("修改课程")
            courseModel = scheduleDetailsModel.courseModel
            fillFields()
        }

        colorPickerDialog = ColorPickerDialog()
        // Each picked colour goes straight into courseModel and the button tint, so it is saved
        // with the next save.
        colorPickerDialog.setOnColorListener { color ->
            courseModel.bgColor = color
            findViewById<QMUIAlphaImageButton>(ViewIds.ibtnColor)
                .setColorFilter(courseModel.bgColor)
        }
        // Seeds the picker with the current colour, either the default or the stored one.
        colorPickerDialog.setColor(courseModel.bgColor)

        findViewById<QMUIAlphaImageButton>(ViewIds.ibtnColor).setOnClickListener {
            colorPickerDialog.show(this@CourseModifyActivity.supportFragmentManager, "dialog_color")
        }
    }

    private fun saveNew() {
        // save() must come first so courseModel.id exists for the two link updates below.
        courseModel.save()
        // 修改关联
        val values = ContentValues()
        // Both directions of the link are written as raw foreign-key columns by id.
        values.put("scheduleDetailsModel_id", scheduleDetailsModel.id)
        LitePal.update(CourseModel::class.java, values, courseModel.id.toLong())
        // Cleared so the second update carries only courseModel_id and not
        // scheduleDetailsModel_id.
        values.clear()
        values.put("courseModel_id", courseModel.id)
        LitePal.update(ScheduleDetailsModel::class.java, values, scheduleDetailsModel.id.toLong())
    }

    private fun saveAndFinish() {
        if (isNew) {
            saveNew()
        } else {
            update()
        }
        // The caller receives RESULT_OK only after a save path has run; back navigation skips
        // this.
        setResult(RESULT_OK)
        finish()
    }

    private fun fillFields() {
        findViewById<EditText>(ViewIds.et_course_title).setText(courseModel.courseTitle)
        findViewById<EditText>(ViewIds.et_course_teacher).setText(courseModel.teacher)
        findViewById<EditText>(ViewIds.et_course_classroom).setText(courseModel.classroom)
        findViewById<ImageButton>(ViewIds.ibtnColor).setColorFilter(courseModel.bgColor)
        findViewById<EditText>(ViewIds.et_course_remarks).setText(courseModel.remarks)
    }

    /**
     * Writes only the five editable columns of the existing row by id; the link columns are left
     * as they are.
     */
    private fun update() {
        val values = ContentValues()
        values.put("courseTitle", courseModel.courseTitle)
        values.put("teacher", courseModel.teacher)
        values.put("classroom", courseModel.classroom)
        values.put("bgColor", courseModel.bgColor)
        values.put("remarks", courseModel.remarks)
        LitePal.update(CourseModel::class.java, values, courseModel.id.toLong())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_modify
    }

    override fun initData() {
        findViewById<QMUITopBarLayout>(ViewIds.top_bar_course_modify).setTitle("课程")

        findViewById<QMUITopBarLayout>(ViewIds.top_bar_course_modify).addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }

        // Only a ScheduleDetailsModel extra enables editing; the Save button is added only in this
        // branch, so saving can't run with scheduleDetailsModel uninitialised.
        val obj = intent.getSerializableExtra("ScheduleDetailsModel")
        if (obj != null && obj is ScheduleDetailsModel) {
            findViewById<QMUITopBarLayout>(ViewIds.top_bar_course_modify).addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener {
                if (readAndValidateInput()) {
                    saveAndFinish()
                }
            }

            scheduleDetailsModel = obj
            initCourse()
        } else {
            // 弹出提示框，此页面无法操作
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setMessage("课程表有误，无法操作！")
            // Confirming dismisses the dialog and closes the screen, since there is nothing to
            // edit.
            builder.addAction("确定") { dialog, _ -> dialog.dismiss(); finish() }
            builder.show()
        }

    }
}
