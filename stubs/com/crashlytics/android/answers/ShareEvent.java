/*
 * Stand-in for com.crashlytics.android.answers.ShareEvent of the Fabric Answers SDK, which Maven
 * Central does not serve; written from this app's calls. Plain.
 */
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {

    public ShareEvent putMethod(String method) {
        return put("method", method);
    }
}
