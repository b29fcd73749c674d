package app.bean;

import app.model.VideoItem;

/** A video of the player's change list (the same title on another site). */
public class Video extends VideoItem {
}
