package app.bean;

import app.model.VideoItem;

/** A video as the vod holders show it. */
public class Vod extends VideoItem {
}
