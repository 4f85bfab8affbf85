/*
 * Shows a two-button dialog in a test activity and checks that the title, message, content area,
 * right-hand button label and colour, and click handler all reach their views.
 */
package com.ff.framework.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.ff.framework.FApplication;
import com.ff.framework.R;
import com.ff.framework.ui.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = FApplication.class)
public class FDialogTest {

    @Test
    public void opensWithItsLayoutAndButtons() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        final int[] clicked = {-1};
        // The setters chain. In TWO_BUTTON mode labels and listeners pair up by index, so 确定 and
        // the listener storing 1 go to the right-hand button.
        FDialog dialog = new FDialog(activity).setCustomTitleText("提示").setCustomDialogContent("确定退出登录吗？")
                .setButton(FDialog.BUTTON_MODE.TWO_BUTTON, new String[]{"取消", "确定"}, new View.OnClickListener[]{
                        v -> clicked[0] = 0, v -> clicked[0] = 1});
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_dialog_content).getVisibility());
        TextView right = dialog.findViewById(R.id.btn_dialog_right);
        assertEquals("确定", right.getText().toString());
        // The right-hand button's text takes the colour resource _ffad00.
        assertEquals(activity.getResources().getColor(R.color._ffad00), right.getCurrentTextColor());
        // performClick runs the second listener synchronously, so clicked holds 1 right after it.
        right.performClick();
        assertEquals(1, clicked[0]);
    }
}
