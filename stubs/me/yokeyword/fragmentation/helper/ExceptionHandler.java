// Stand-in for Fragmentation's (me.yokeyword) helper.ExceptionHandler: receives transaction errors.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
