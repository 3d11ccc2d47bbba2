/*
 * Part of the ImagePreview stand-in (see ../ImagePreview.java): shows the list's image at the
 * index with its number, a download button when asked for, and closes on a downward drag when
 * that is enabled.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import cc.shinichi.library.ImagePreview;

public class ImagePreviewActivity extends Activity {
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        List<String> images = preview.getImageList();
        // Only the image at the index is shown, with no swiping to the others, unlike the real
        // library, whose preview pages through the whole list.
        String url = images.get(preview.getIndex());
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        ImageView image = new ImageView(this);
        image.setContentDescription(url);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The image is only fitted to the screen, with no pinch zoom, which the real viewer
        // offers.
        Glide.with(this).load(url).into(image);
        TextView number = new TextView(this);
        number.setTextColor(0xFFFFFFFF);
        number.setText((preview.getIndex() + 1) + "/" + images.size());
        root.addView(number, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (preview.isShowDownButton()) {
            Button download = new Button(this);
            download.setText("下载");
            download.setOnClickListener(v -> download(url));
            root.addView(download, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        if (preview.isEnableDragClose()) {
            image.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > v.getHeight() / 4f) {
                    finish();
                }
                return true;
            });
        }
        setContentView(root);
    }

    /** Saves the image into the app's pictures folder. */
    private void download(String url) {
        new Thread(() -> {
            String message;
            try {
                File source = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                File target = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), source.getName() + ".jpg");
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                message = "已保存到 " + target.getPath();
            } catch (Exception e) {
                message = "保存失败";
            }
            String text = message;
            runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
