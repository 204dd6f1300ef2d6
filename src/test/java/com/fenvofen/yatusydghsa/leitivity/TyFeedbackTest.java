/*
 * Tests the feedback screen: non-blank text shows a completion fragment in feedback_frame whose
 * button closes the screen, while blank text is refused with a toast and no fragment. submit()
 * fills the field, then taps submit through the shared click helper.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.view.View;
import android.widget.EditText;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import app.fragment.FeedbackCompleteFragment;

import static app.fragment.CommunityFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TyFeedbackTest extends AppTest {

    private static void submit(TyFeedback screen, String text) {
        ((EditText) screen.findViewById(R.id.feedback_content)).setText(text);
        click(screen.findViewById(android.R.id.content), R.id.feedback_submit);
    }

    @Test
    public void feedbackShowsCompletePageWhoseButtonCloses() {
        TyFeedback screen = Robolectric.buildActivity(TyFeedback.class).setup().get();
        assertEquals("意见反馈", text(screen, R.id.com_title));
        submit(screen, "希望额度再高一点");
        View frame = screen.findViewById(R.id.feedback_frame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.feedback_frame) instanceof FeedbackCompleteFragment);
        // The screen stays open until the completion page's button is tapped.
        assertFalse(screen.isFinishing());
        click(frame, R.id.feedback_success);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blankFeedbackIsRefused() {
        TyFeedback screen = Robolectric.buildActivity(TyFeedback.class).setup().get();
        // Text made only of spaces counts as blank.
        submit(screen, "   ");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Refusal adds no fragment to the frame.
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.feedback_frame));
    }
}
