/*
 * Wraps an Android Cursor over transfer rows and turns the current row's columns into a Transfer
 * model. forTable and forView choose which column name modifier is used for lookups, and the view
 * variant is tied to a TransferTable. Each getter reads one column of the current row, and
 * transfer() calls them all to build the model. The frequency columns reach
 * TransferFrequency.create through a small adapter that holds this cursor.
 */
package com.welnemex.android.database.transfer;

import android.database.Cursor;

import arrow.core.None;
import arrow.core.Option;

import com.welnemex.android.database.framework.BaseCursor;
import com.welnemex.android.transfer.legacy.model.Transfer;
import com.welnemex.android.transfer.legacy.model.TransferFrequency;
import com.welnemex.android.transfer.legacy.model.TransferId;
import com.welnemex.android.transferaccount.model.TransferAccountId;
import com.welnemex.android.transferaccount.model.TransferType;

import java.math.BigDecimal;

public class TransferCursor extends BaseCursor {
    public TransferCursor(Cursor baseCursor, ColumnNameModifier columnNameModifier) {
        super(baseCursor, columnNameModifier);
    }

    public static TransferCursor forTable(Cursor c) {
        return new TransferCursor(c, new TableColumnNameModifier());
    }

    /**
     * forView hands the table to the column name modifier, so the same TransferTable column
     * constants are used whether the cursor runs over the table or a view.
     */
    public static TransferCursor forView(Cursor c, TransferTable table) {
        return new TransferCursor(c, new ViewColumnNameModifier(table));
    }

    public TransferId getId() {
        return new TransferId(getString(TransferTable.WELNEMEX_ID));
    }

    public Option<TransferAccountId> getFromTransferAccountId() {
        return getOptionString(TransferTable.FROM_TRANSFER_ACCOUNT_ID).map(TransferAccountId::new);
    }

    public Option<TransferAccountId> getToTransferAccountId() {
        return getOptionString(TransferTable.TO_TRANSFER_ACCOUNT_ID).map(TransferAccountId::new);
    }

    public BigDecimal getAmount() {
        // The amount is stored as text and parsed with BigDecimal so decimal precision is kept;
        // text that is not a valid number makes the constructor throw NumberFormatException.
        return new BigDecimal(getString(TransferTable.AMOUNT));
    }

    public long getStartDate() {
        return getLong(TransferTable.START_DATE);
    }

    public Option<Long> getNextTransferDate() {
        return getOptionLong(TransferTable.NEXT_TRANSFER_DATE);
    }

    public TransferFrequency getFrequency() {
        return TransferFrequency.create(new FrequencyValueProvider(this));
    }

    public TransferType getTransferType() {
        return MappersKt.toTransferType(getInt(TransferTable.TRANSFER_TYPE));
    }

    /**
     * Flag columns hold integers and only the value 1 reads as true, so 0, 2 or any other number
     * gives false; READ_ONLY and CAN_DELETE below follow the same rule.
     */
    public boolean getActive() {
        return getInt(TransferTable.ACTIVE) == 1;
    }

    public boolean getReadOnly() {
        return getInt(TransferTable.READ_ONLY) == 1;
    }

    public boolean getCanDelete() {
        return getInt(TransferTable.CAN_DELETE) == 1;
    }

    /**
     * Reads every transfer column from the cursor's current row, so the cursor must already be
     * positioned on a row; the final constructor argument is always None.
     */
    public Transfer transfer() {
        return new Transfer(
                    getId(),
                    getFromTransferAccountId(),
                    getToTransferAccountId(),
                    getAmount(),
                    getStartDate(),
                    getNextTransferDate(),
                    getFrequency(),
                    getTransferType(),
                    getActive(),
                    getReadOnly(),
                    getCanDelete(),
                    None.INSTANCE
            );
    }

    /**
     * Adapter that lets TransferFrequency.create read the unit string and the optional day and
     * interval columns. Because it keeps a reference to the cursor rather than copied values, each
     * call reads whichever row the cursor is on at that moment.
     */
    private static class FrequencyValueProvider implements TransferFrequency.FrequencyValueProvider {
        private TransferCursor mCursor;

        public FrequencyValueProvider(TransferCursor c) {
            mCursor = c;
        }

        @Override
        public String getUnit() {
            return mCursor.getString(TransferTable.FREQUENCY_UNIT);
        }

        @Override
        public Option<Integer> getDayOne() {
            return mCursor.getOptionalInt(TransferTable.FREQUENCY_DAY_ONE);
        }

        @Override
        public Option<Integer> getDayTwo() {
            return mCursor.getOptionalInt(TransferTable.FREQUENCY_DAY_TWO);
        }

        @Override
        public Option<Integer> getInterval() {
            return mCursor.getOptionalInt(TransferTable.FREQUENCY_INTERVAL);
        }
    }
}
