package model;

/** The server's user reply under this package's name; see app.model.UserResponse. */
public class UserResponse extends app.model.UserResponse {
}
