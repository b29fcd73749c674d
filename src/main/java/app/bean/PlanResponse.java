/*
 * Gson fills these fields from a plan list reply; each Plan carries an id, a name, a price and a
 * day count.
 */
package app.bean;

import java.util.List;

/** A server reply listing plans (api/group/plans): code, msg and the plans. */
public class PlanResponse {
    private int code;
    private String msg;
    /**
     * Null when the reply has no data array.
     */
    private List<Plan> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Plan> getData() {
        return data;
    }

    public static class Plan {
        private int id;
        private String name;
        /**
         * Kept as a double. VipPlanAdapter compares it with 9988 and truncates it to whole points
         * for display.
         */
        private double price;
        private int days;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
