package com.ellenia.direto.interfaces.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the cart review screen asks of its presenter: the voucher, loyalty reward and
 * member-get-member prize, each applied to or taken off the cart of a store.
 */
public interface ReviewOrderPresenterInterface {

    /**
     * Every call names the store whose cart is changed.
     */
    void searchLoyalty(long storeId);

    void onValidateVoucherCode(long storeId, String brand, String code);

    void onApplyLoyaltyProgram(long storeId);

    /**
     * The callback is a Kotlin () -> Unit, so Java callers must return Unit.INSTANCE from it.
     */
    void onRemoveAppliedLoyaltyProgram(long storeId, Function0<Unit> callback);

    void onRemoveAppliedMemberGetMember(long storeId, Function0<Unit> callback);

    void onRemoveAppliedVoucher(long storeId, Function0<Unit> callback);

    void onApplyMemberGetMember(long storeId);
}
