package y4;

import com.google.gson.Gson;

/** The shared Gson of the config code. */
public final class Json {
    public static final Gson gson = new Gson();
}
