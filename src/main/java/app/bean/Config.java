package app.bean;

/** A stored config row as the config lists show it (the same row as m8.Site). */
public class Config extends m8.Site {
}
