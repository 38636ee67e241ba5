/*
 * Contract between a process and the screen hosting it: the process reports its result and screen
 * details, and the host starts, stops, cancels or pops processes and controls interrupt prompts.
 */
package com.welnemex.grip.process;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

public interface ProcessContainer<T> {

    FragmentActivity getActivity();

    void onProcessFinished(T t);

    void updateScreenDetails(@StringRes int titleResId, @StringRes int screenDescriptionResId);

    void resetScreenDetails();

    void setPromptInterrupts(boolean prompt);

    void interruptProcessByBack();

    void startProcess(BaseProcessFragment<? extends T> process, boolean addBackStack);

    void cancelProcess();

    void popProcess();

    void stopProcess();
}
