// Stands in for cling's GENASubscription (a UPnP event subscription).
package org.fourthline.cling.model.gena;

/** A UPnP event subscription. */
public class GENASubscription {
    public String subscriptionId;

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
