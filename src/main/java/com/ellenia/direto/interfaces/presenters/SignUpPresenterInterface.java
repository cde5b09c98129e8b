package com.ellenia.direto.interfaces.presenters;

/**
 * Sign-up with the form's fields as typed.
 */
public interface SignUpPresenterInterface {

    /**
     * passwordRepeat is passed along with password, so the two can be compared beyond the form.
     */
    void signUp(String name, String email, String document, String telephone, String birthday,
            String password, String passwordRepeat, boolean termsAccepted);
}
