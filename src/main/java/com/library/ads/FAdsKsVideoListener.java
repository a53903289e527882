/*
 * Page enter and leave by position, plus errors as text.
 */
package com.library.ads;

public interface FAdsKsVideoListener {
    void onPageEnter(int position);

    void onPageLeave(int position);

    void onError(String msg);
}
