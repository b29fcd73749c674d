package app.bean;

/** The server's VIP group list (api/group/index); groups have the plan shape (id, name, price, days). */
public class GroupResponse extends PlanResponse {
}
