/*
 * Callback that hands on either one string or a key and value pair.
 */
package com.ixnonex.nurserymodule.model;

public interface RecyclerViewDataPass {
    public void pass(String data);
    public void pass(String key, String value);
}
