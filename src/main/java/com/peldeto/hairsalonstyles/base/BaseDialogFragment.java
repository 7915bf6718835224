/*
 * DialogFragment whose show first removes any earlier instance of itself from the manager and then
 * adds it again. Before re-adding, it resets DialogFragment's private dismissed and shown flags by
 * reflection, so repeated show calls do not stack copies.
 */
package com.peldeto.hairsalonstyles.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;

import java.lang.reflect.Field;

/**
 * @description 防止多次打开多次加载
 */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager makes show do nothing.
        if (manager == null || manager.beginTransaction() == null) {
            return;
        }
        try {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            // Relies on DialogFragment's private field names. If they are missing, the exception
            // goes to AnalyticsHelper after the remove has already been committed, so the dialog
            // is not added.
            Field dismiss = DialogFragment.class.getDeclaredField("mDismissed");
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            dismiss.setAccessible(true);
            dismiss.setBoolean(this, false);
            shown.setAccessible(true);
            shown.setBoolean(this, true);

            // commitAllowingStateLoss lets this run after state is saved, but the add can then be
            // lost when state is restored.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            AnalyticsHelper.report(e);
        }
    }
}
