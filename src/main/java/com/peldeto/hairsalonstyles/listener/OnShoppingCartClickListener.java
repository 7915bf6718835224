/*
 * Select and unselect callbacks, each passing only the item position.
 */
package com.peldeto.hairsalonstyles.listener;

public interface OnShoppingCartClickListener {
    void onSelectListener(int position);
    void onUnSelectListener(int position);
}
