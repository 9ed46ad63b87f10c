package com.ant.wild.game.smasher.other;

/**
 * Two-step callback: workToDo performs the job, and onComplete is called once it has finished.
 */
public interface IAsyncCallback {
    /**
     * The work to be done.
     */
    void workToDo();

    /**
     * Called when the work is complete.
     */
    void onComplete();
}
