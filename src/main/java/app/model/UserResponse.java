/*
 * A data holder with getters only, its private fields matched to the JSON keys by name. Data
 * groups the token, userInfo, vip and info. getInfo is a null-safe shortcut to the account info.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** The server's user reply (login, register, api/user/info). */
public class UserResponse {
    private int code;
    private String msg;
    private String serverTime;
    /**
     * Data is null when the reply has no data object, which is common on failure codes.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getServerTime() {
        return serverTime;
    }

    public Data getData() {
        return data;
    }

    public Data.Info getInfo() {
        // Data.info has no getter, and reading it directly is allowed because nested classes share
        // private access. The result is null when data is missing, so callers must check.
        return data == null ? null : data.info;
    }

    public static class Data {
        private String token;
        private UserInfo userInfo;
        private Vip vip;
        private Info info;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public Vip getVip() {
            return vip;
        }

        public static class UserInfo {
            private String userName;
            private long expireTime;
            private long scoring;
            private double money;
            private String avatar;

            public String getUserName() {
                return userName;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public long getScoring() {
                return scoring;
            }

            public double getMoney() {
                return money;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class Vip {
            private long startTime;
            private long expireTime;
            private String nickname;
            private String avatar;

            public long getStartTime() {
                return startTime;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class Info {
            private Account account;

            public Account getAccount() {
                return account;
            }
        }

        public static class Account {
            /**
             * The annotation names the JSON key explicitly, so renaming the field keeps the
             * mapping. The score is kept as a string.
             */
            @SerializedName("score")
            private String score;

            public String getScore() {
                return score;
            }
        }
    }
}
