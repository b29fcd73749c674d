package app.bean;

/** A stored config row as the config lists show it (the same row as app.config.Site). */
public class Config extends app.config.Site {
}
