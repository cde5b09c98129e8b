package com.ellenia.direto.interfaces.presenters;

/**
 * The second sign-in step, where a user completes the data the first step left out.
 */
public interface SignInSecondStepPresenterInterface {

    /**
     * All four values arrive as strings as typed; birthday is text, not a date.
     */
    void onFinishLogin(String email, String cellphone, String document, String birthday);

}
