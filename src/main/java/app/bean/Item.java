package app.bean;

import app.model.VideoItem;

/** A video of a site's result list as the search item list reports it. */
public class Item extends VideoItem {
}
