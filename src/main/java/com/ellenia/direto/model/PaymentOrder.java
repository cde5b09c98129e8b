/*
 * A mutable payment request whose public fields carry the card, amount, order, installments and
 * change handling. The amount and paid getters substitute defaults when those fields are unset,
 * while the change accessors return the fields as they are.
 */
package com.ellenia.direto.model;

public final class PaymentOrder {
    public Card card;
    public String note;
    public String channel;
    public Double amount;
    public Long orderId;
    public Boolean paid;
    public String cardToken;
    public int installments;
    public Long paymentMethodId;
    public String code;
    public Double change;
    public boolean noChangeNeeded;

    public static final Companion companion = new Companion((byte) 0);

    /**
     * A null amount reads as 0.0, so callers get a number even before it is set.
     */
    public final Double getAmount() {
        final Double receivedCredit = this.amount;
        return receivedCredit != null ? receivedCredit : 0.0;
    }


    public final Boolean getPaid() {
        final Boolean paid = this.paid;
        return paid != null ? paid : Boolean.FALSE;
    }

    /**
     * The cash the customer pays with, when change is needed.
     */
    public final Double changeValue() {
        return change;
    }

    /**
     * Autoboxes the primitive field, so this never returns null.
     */
    public final Boolean noChangeValue() {
        return noChangeNeeded;
    }

    /**
     * A new order starts on the "delivery" channel with one installment; the other fields stay
     * null, false or 0.
     */
    public PaymentOrder(){
        this.channel = "delivery";
        this.installments = 1;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
