package app.databinding;

/** The binding base under this package's name; same contract as viewbinding.ActivityBinding. */
public interface ActivityBinding extends viewbinding.ActivityBinding {
}
