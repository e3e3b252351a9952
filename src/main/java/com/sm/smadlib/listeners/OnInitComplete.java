package com.sm.smadlib.listeners;

/*
Use to get boolean response once init is done for ads
 */
public interface OnInitComplete {

    /**
     * Called for both success and failure, so check isComplete.
     */
    void onComplete(boolean isComplete);
}
