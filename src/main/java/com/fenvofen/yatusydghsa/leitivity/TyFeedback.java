/*
 * Sets the title and wires the back and submit buttons. On a valid submit, it shows
 * FeedbackCompleteFragment in a frame layered above the form.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.antydfiyftfc.poiuligjhfrgf.R;

import app.fragment.FeedbackCompleteFragment;
import app.typing.LogUtil;
import app.typing.ToastUtil;

// 意见反馈
public final class TyFeedback extends TyBase {

    @Override
    public int getLayoutId() {
        return R.layout.actlei_feedback;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.com_title)).setText("意见反馈");
    }

    @Override
    public void setupListeners() {
        // Back finishes the activity at once, and any typed text is dropped.
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.feedback_submit).setOnClickListener(view -> submit());
    }

    // Empty text is refused; otherwise the confirmation page covers the form. There is no
    // feedback endpoint, so the text goes only to the log.
    private void submit() {
        // Because of trim, text made only of spaces counts as empty.
        String content = ((EditText) findViewById(R.id.feedback_content)).getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.show("请输入反馈内容");
            return;
        }
        LogUtil.log("意见反馈", content);
        View frame = findViewById(R.id.feedback_frame);
        // The frame is made visible at the same time the fragment is added into it, so the
        // confirmation appears at once.
        frame.setVisibility(View.VISIBLE);
        frame.setClickable(true); // the page takes the touches of the form below it
        getSupportFragmentManager().beginTransaction()
                .add(R.id.feedback_frame, new FeedbackCompleteFragment())
                .commit();
    }
}
