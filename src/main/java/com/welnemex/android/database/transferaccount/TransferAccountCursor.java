/*
 * Reads rows of the transfer account table and turns each into one of four TransferAccount
 * subtypes. getTransferAccount maps the integer type column to a TransferAccountType and
 * dispatches through that type's visitor, whose four branches each call the matching private
 * builder. Every builder starts with the same six fields from the public getters and then adds the
 * columns that belong to its subtype. Only table-backed cursors can be made, because the
 * constructor is private and forTable is the sole factory.
 */
package com.welnemex.android.database.transferaccount;

import android.database.Cursor;

import arrow.core.Option;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.database.framework.BaseCursor;
import com.welnemex.android.database.transfer.MappersKt;
import com.welnemex.android.institution.model.RoutingNumber;
import com.welnemex.android.transferaccount.model.ExternalTransferAccount;
import com.welnemex.android.transferaccount.model.LinkedTransferAccount;
import com.welnemex.android.transferaccount.model.TransferAccount;
import com.welnemex.android.transferaccount.model.TransferAccountId;
import com.welnemex.android.transferaccount.model.TransferAccountType;
import com.welnemex.android.transferaccount.model.TransferOnlyAccount;
import com.welnemex.android.transferaccount.model.TransferScheduleOption;
import com.welnemex.android.transferaccount.model.TransferType;
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount;
import com.welnemex.android.utils.DatabaseMappingKt;

import java.math.BigDecimal;
import java.util.List;

public class TransferAccountCursor extends BaseCursor {

    private TransferAccountCursor(Cursor shim, ColumnNameModifier columnNameModifier) {
        super(shim, columnNameModifier);
    }

    public static TransferAccountCursor forTable(Cursor c) {
        return new TransferAccountCursor(c, new TableColumnNameModifier());
    }

    public TransferAccountId getId() {
        return new TransferAccountId(getString(TransferAccountTable.WELNEMEX_ID));
    }

    public TransferAccountType getTransferAccountType() {
        return com.welnemex.android.database.transfer.MappersKt.toTransferAccountType(getInt(TransferAccountTable.TYPE));
    }

    public List<TransferScheduleOption> getTransferFromScheduledOptions() {
        // getList receives the column and a converter for each element; here each stored element
        // becomes a TransferScheduleOption, and the TO_SCHEDULE_OPTIONS and TRANSFER_TYPES getters
        // below work the same way.
        return getList(TransferAccountTable.FROM_SCHEDULE_OPTIONS, com.welnemex.android.database.transfer.MappersKt::toTransferScheduleOption);
    }

    public List<TransferScheduleOption> getTransferToScheduledOptions() {
        return getList(TransferAccountTable.TO_SCHEDULE_OPTIONS, com.welnemex.android.database.transfer.MappersKt::toTransferScheduleOption);
    }

    public List<TransferType> getTransferTypes() {
        return getList(TransferAccountTable.TRANSFER_TYPES, com.welnemex.android.database.transfer.MappersKt::toTransferType);
    }

    public List<TransferAccountId> getToTransferAccounts() {
        // Target accounts are turned straight into TransferAccountId values; the accounts they
        // refer to are not looked up.
        return getList(TransferAccountTable.TRANSFER_TO_ACCOUNTS, TransferAccountId::new);
    }

    public boolean isTransferToAccount() {
        return getInt(TransferAccountTable.IS_TRANSFER_TO_ACCOUNT) == 1;
    }

    public Option<String> getAccountName() {
        return getOptionString(TransferAccountTable.ACCOUNT_NAME);
    }

    public String getMaskedAccountNumber() {
        return getString(TransferAccountTable.MASKED_ACCOUNT_NUMBER);
    }

    /**
     * Used for types this client does not recognise, so it reads only the six shared fields and
     * none of the columns specific to a subtype.
     */
    private UnrecognizedTransferAccount internalGetUnrecognizedTransferAccount() {
        return new UnrecognizedTransferAccount(
                getId(),
                getTransferFromScheduledOptions(),
                getTransferToScheduledOptions(),
                getTransferTypes(),
                getToTransferAccounts(),
                isTransferToAccount());
    }

    /**
     * ACCOUNT_ID is read with getString and wrapped in an AccountId, so a linked account needs it,
     * while the holder name is carried as an Option.
     */
    private LinkedTransferAccount internalGetLinkedAccount() {
        return new LinkedTransferAccount(
                getId(),
                getTransferFromScheduledOptions(),
                getTransferToScheduledOptions(),
                getTransferTypes(),
                getToTransferAccounts(),
                isTransferToAccount(),
                new AccountId(getString(TransferAccountTable.ACCOUNT_ID)),
                getOptionString(TransferAccountTable.ACCOUNT_HOLDER_NAME));
    }

    /**
     * The balance column is optional text; when present it is parsed into a BigDecimal, and text
     * that is not a number throws NumberFormatException.
     */
    private TransferOnlyAccount internalGetTransferOnlyAccount() {
        return new TransferOnlyAccount(
                getId(),
                getTransferFromScheduledOptions(),
                getTransferToScheduledOptions(),
                getTransferTypes(),
                getToTransferAccounts(),
                isTransferToAccount(),
                getAccountName(),
                getOptionString(TransferAccountTable.ACCOUNT_HOLDER_NAME),
                getMaskedAccountNumber(),
                getOptionString(TransferAccountTable.BALANCE).map(BigDecimal::new));
    }

    private ExternalTransferAccount internalGetExternalTransferAccount() {
        return new ExternalTransferAccount(
                getId(),
                getTransferFromScheduledOptions(),
                getTransferToScheduledOptions(),
                getTransferTypes(),
                getToTransferAccounts(),
                isTransferToAccount(),
                getAccountName().fold(() -> {
                    // IllegalStateException is unchecked, so it can be thrown from this lambda and
                    // travels out through fold and getTransferAccount to the caller.
                    throw getAccountNameException();
                }, s -> s),
                getMaskedAccountNumber(),
                RoutingNumber.newInstance(getString(TransferAccountTable.ROUTING_NUMBER)),
                getOptionString(TransferAccountTable.INSTITUTION_NAME),
                getInt(TransferAccountTable.ROUTING_NUMBER_DISASSOCIATED) == 1,
                MappersKt.toExternalTransferAccountType(getInt(TransferAccountTable.EXTERNAL_TRANSFER_ACCOUNT_TYPE)),
                getOptionLong(TransferAccountTable.DEPOSIT_VERIFICATION_DATE),
                getOptionLong(TransferAccountTable.DEPOSIT_VERIFICATION_INITIATION_DATE),
                MappersKt.toDepositVerificationStatus(getInt(TransferAccountTable.DEPOSIT_VERIFICATION_STATUS)),
                getInt(TransferAccountTable.ACTIVE) == 1,
                DatabaseMappingKt.toDomain(SqliteTransferAccountDao.pendingStatusMapping, getInt(TransferAccountTable.SYNC_STATUS)),
                getLong(TransferAccountTable.SYNC_TIMESTAMP)
        );
    }

    /**
     * The visitor's parameter type is Void, so null is passed. Only the type column decides which
     * builder runs, so a row's subtype-specific columns are read only when its type selects them.
     */
    public TransferAccount getTransferAccount() {
        return getTransferAccountType().accept(new TransferAccountType.Visitor<Void, TransferAccount>() {
            @Override
            public TransferAccount visitLinkedAccount(Void param) {
                return internalGetLinkedAccount();
            }

            @Override
            public TransferAccount visitTransferOnly(Void param) {
                return internalGetTransferOnlyAccount();
            }

            @Override
            public TransferAccount visitExternalAccount(Void param) {
                return internalGetExternalTransferAccount();
            }

            @Override
            public TransferAccount visitNotRecognizedByClient(Void param) {
                return internalGetUnrecognizedTransferAccount();
            }
        }, null);
    }

    /**
     * A new exception is built on each failure, so its stack trace records the read that found no
     * account name.
     */
    private IllegalStateException getAccountNameException() {
        return new IllegalStateException("accountName cannot be null/empty");
    }
}
