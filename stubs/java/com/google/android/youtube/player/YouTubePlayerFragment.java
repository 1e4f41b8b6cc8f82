// Stand-in for the YouTube Android Player API's YouTubePlayerFragment, which no registry serves.
// The app only declares a field of this type (its videos play in android-youtube-player's view).
package com.google.android.youtube.player;

public class YouTubePlayerFragment extends android.app.Fragment {
}
