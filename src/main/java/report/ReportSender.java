package report;

import event.MessageBus;

/** Posts a report on the event bus (a closed media list sends one with a null message). */
public final class ReportSender {
    /**
     * One shared sender.
     */
    public static final ReportSender instance = new ReportSender();

    public static final class Report {
        /**
         * Null for a closed media list, so receivers must allow for it.
         */
        public final String message;

        public Report(String message) {
            this.message = message;
        }
    }

    public void send(String message) {
        MessageBus.getDefault().post(new Report(message));
    }
}
