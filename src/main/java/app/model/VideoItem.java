package app.model;

import model.Item;

/** A video of a site's reply as the detail and search screens use it (model.Item plus their helpers). */
public class VideoItem extends Item {
}
