/*
 * Holds one plannable day: its date in three string forms, a timeList string, a list of time slots
 * and a selected flag for the day. Each slot in the nested HewwDTO list carries its own time
 * string and checked flag, both settable. The day's selection and each slot's selection are
 * therefore kept apart and must be set separately.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class PlanTime {
    private List<HewwDTO> heww;
    private String timeList;
    /**
     * At day level, only this flag and heww have setters; the date strings and timeList are
     * read-only.
     */
    private boolean selected;
    private String date;
    private String date_zh_cn;
    private String date_en;

    public List<HewwDTO> getHeww() {
        return heww;
    }

    public void setHeww(List<HewwDTO> heww) {
        this.heww = heww;
    }

    public String getTimeList() {
        return timeList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDate() {
        return date;
    }

    public String getDate_zh_cn() {
        return date_zh_cn;
    }

    public String getDate_en() {
        return date_en;
    }

    public static class HewwDTO {
        private String time;
        private boolean checked;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
