/*
 * Maps a payment brand key to the drawable resource id of its icon, with a default icon for any
 * unknown key.
 */
package com.ellenia.direto.utils;

import com.ellenia.filetDoChef.R;

public class PaymentMethodUtil {

    /**
     * Matching is exact and case-sensitive, e.g. "Visa" does not match "visa" and gets
     * pay_default. A null brand throws NullPointerException, since switching on a String calls
     * hashCode.
     */
    public static int getPaymentMethodIcon(String brand) {

        switch (brand) {
            case "alelo": {
                return R.drawable.pay_alelo;
            }
            case "amex": {
                return R.drawable.pay_amex;
            }
            case "banrisul": {
                return R.drawable.pay_banrisul;
            }
            case "diners": {
                return R.drawable.pay_diners;
            }
            // Cash has its own key alongside the card brands.
            case "money": {
                return R.drawable.pay_money;
            }
            case "discover": {
                return R.drawable.pay_discover;
            }
            case "elo": {
                return R.drawable.pay_elo;
            }
            case "greencard_refeicao": {
                return R.drawable.pay_greencard_refeicao;
            }
            case "maestro": {
                return R.drawable.pay_maestro;
            }
            case "mastercard": {
                return R.drawable.pay_mastercard;
            }
            case "rede": {
                return R.drawable.pay_rede;
            }
            case "sodexo": {
                return R.drawable.pay_sodexo;
            }
            case "ticket": {
                return R.drawable.pay_ticket;
            }
            case "visa": {
                return R.drawable.pay_visa;
            }
            case "vr": {
                return R.drawable.pay_vr;
            }
            // The key uses a hyphen but the drawable name uses an underscore, so the key must keep
            // the hyphen.
            case "visa-electron": {
                return R.drawable.pay_visa_electron;
            }
            case "hipercard": {
                return R.drawable.pay_hipercard;
            }
            // Also covers the empty string and any new brand until a case is added.
            default: {
                return R.drawable.pay_default;
            }
        }
    }

}
