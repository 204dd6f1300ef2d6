package d.n.a;

import android.view.View;

/**
 * Stand-in for the long-click listener of the image viewer that ServerCommunityShow calls d.n.a.c (the
 * real library is unknown), written for this project: told when the shown picture is long-pressed.
 */
public interface b {
    void onLongClick(View view);
}
