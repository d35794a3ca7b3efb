package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 意见反馈 sends the question and contact to PU's v5/user/feedback and closes; an empty question is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FeedbackTest {

    private BackendStandIn.Request sent() {
        for (BackendStandIn.Request r : TestApp.sServer.requests()) {
            if (r.path.equals("/v5/user/feedback")) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        TestApp.serve("pu.service.example/v5/user/feedback", "{\"retcode\":\"200\"}");
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.feedback_problem_content)).setText(" it stops ");
        ((EditText) activity.findViewById(R.id.feedback_contact_edit)).setText("me@example.org");
        activity.findViewById(R.id.feedback_submit_btn).performClick();
        TestApp.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("it stops", sent().body.get("question"));
        assertEquals("me@example.org", sent().body.get("contact"));
        assertEquals(activity.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFeedbackIsRefused() throws Exception {
        TestApp.sServer.clear();
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.feedback_problem_content)).setText("   ");
        activity.findViewById(R.id.feedback_submit_btn).performClick();
        Thread.sleep(300);

        assertFalse(activity.isFinishing());
        assertEquals(null, sent());
        assertEquals(activity.getString(R.string.feedbback_question_description), ShadowToast.getTextOfLatestToast());
    }
}
