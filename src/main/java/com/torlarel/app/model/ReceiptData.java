/*
 * Holds a receipt-style response: a type string and a list of items, each with a header, id,
 * message, sent date and sent title. Both outer fields are public and mutable, so any holder can
 * replace the list.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptData {

    @SerializedName("items")
    public List<Item> items;
    @SerializedName("type")
    public String type;

    public static class Item {

        @SerializedName("header")
        private String mHeader;
        /**
         * The id is kept as a string, so a numeric id in the JSON is stored as its text.
         */
        @SerializedName("id")
        private String mId;
        @SerializedName("message")
        private String mMessage;
        /**
         * Boxed Long, so an absent date stays null and unboxing it without a check throws; this
         * class does not fix the time unit.
         */
        @SerializedName("sent_date")
        private Long mSentDate;
        @SerializedName("sent_title")
        private String mSentTitle;

        public Item() {
        }

        public String getHeader() {
            return this.mHeader;
        }

        public String getId() {
            return this.mId;
        }

        public String getMessage() {
            return this.mMessage;
        }

        public Long getSentDate() {
            return this.mSentDate;
        }

        public String getSentTitle() {
            return this.mSentTitle;
        }

        public void setHeader(String header) {
            this.mHeader = header;
        }

        public void setId(String id) {
            this.mId = id;
        }

        public void setMessage(String message) {
            this.mMessage = message;
        }

        public void setSentDate(Long date) {
            this.mSentDate = date;
        }

        public void setSentTitle(String sentTitle) {
            this.mSentTitle = sentTitle;
        }
    }

}
