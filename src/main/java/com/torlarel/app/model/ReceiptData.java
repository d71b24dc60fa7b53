package com.torlarel.app.model;

import annotations.b_2;

import java.util.List;

/**
 * items and type are public and mutable, and items may be null.
 */
public class ReceiptData {

    @b_2("items")
    public List<Item> items;
    @b_2("type")
    public String type;

    /**
     * One receipt entry; its id is kept as a string, not a number.
     */
    public static class Item {

        @b_2("header")
        private String mHeader;
        @b_2("id")
        private String mId;
        @b_2("message")
        private String mMessage;
        /**
         * Boxed Long, so a missing sent date stays null, and unboxing it without a check throws.
         */
        @b_2("sent_date")
        private Long mSentDate;
        @b_2("sent_title")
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
