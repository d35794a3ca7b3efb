package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.qupai.editor.AliyunICanvasController;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.EditorService;

/**
 * The menu under the doodle canvas: clear what was drawn, close the canvas, or apply the drawing
 * to the video (done, which closes the menu too).
 */
public class PaintMenuView {

    public interface OnPaintOpera {
        void removeView(View view);

        void completeView();
    }

    private final AliyunICanvasController mCanvasController;
    private OnPaintOpera mOnPaintOpera;
    private EditorService mEditorService;

    public PaintMenuView(AliyunICanvasController canvasController) {
        mCanvasController = canvasController;
    }

    public void setOnPaintOpera(OnPaintOpera onPaintOpera) {
        mOnPaintOpera = onPaintOpera;
    }

    public void setEditorService(EditorService editorService) {
        mEditorService = editorService;
    }

    public View getPaintMenu(Context context) {
        final LinearLayout menu = new LinearLayout(context);
        menu.setId(R.id.paint_menu);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        menu.addView(item(context, R.string.create_paint_clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCanvasController.resetPaintCanvas();
            }
        }));
        menu.addView(item(context, R.string.create_paint_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPaintOpera != null) {
                    mOnPaintOpera.removeView(menu);
                }
            }
        }));
        menu.addView(item(context, R.string.create_paint_done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPaintOpera != null) {
                    mOnPaintOpera.completeView();
                    mOnPaintOpera.removeView(menu);
                }
            }
        }));
        return menu;
    }

    private static TextView item(Context context, int text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(listener);
        item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return item;
    }
}
