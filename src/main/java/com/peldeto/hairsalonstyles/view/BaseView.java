/*
 * Screen callbacks for showing or hiding a loading state and for reporting success or error by an
 * int code.
 */
package com.peldeto.hairsalonstyles.view;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void onSuccess(int num);

    void onError(int num);
}
