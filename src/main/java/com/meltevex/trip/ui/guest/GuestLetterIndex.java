/*
 * Turns guest or user lists into rows that carry lower-case pinyin and an upper-case initial,
 * sorts them, and remembers where each initial's section starts. Both build methods wrap every
 * entry in a view object, compute its pinyin and initial, and then share sortAndMark through a
 * RowAccess that hides the row type. sortAndMark replaces sectionPositions, which rowOf reads, so
 * rowOf answers for the most recent build only, whichever list that was.
 */
package com.meltevex.trip.ui.guest;

import com.meltevex.trip.entity.dto.Guest;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.vo.GuestSimpleVO;
import com.meltevex.trip.entity.vo.GuestVO;

import app.common.PinyinUtil;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The letter index of the guest lists (ChooseGuestActivity, CommonGuestActivity,
 * ApproveUserListActivity): rows sorted by the pinyin of their names, the first row of each
 * initial marked and recorded for the letter bar. Names whose pinyin does not start with a letter
 * go under "#", after every letter, as on the bar.
 */
public class GuestLetterIndex {

    /**
     * The order matters: sectionPositions is indexed by position in this array, and
     * CommonGuestActivity gives the letter bar this same array.
     */
    public static final String[] SECTION_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * List row of the first name for each entry of SECTION_LETTERS, or -1 when no name starts
     * with it. Replaced as a whole by each build, which may run off the main thread.
     */
    private int[] sectionPositions = new int[SECTION_LETTERS.length];

    /**
     * How a build reads a row's initial and pinyin and marks the first row of an initial.
     */
    private interface RowAccess<T> {
        String getFirstLetter(T row);

        String getPinyin(T row);

        void setFirstInSection(T row, boolean first);
    }

    /**
     * One RowAccess per view class lets sortAndMark run the same sorting and marking for either
     * row type.
     */
    private static final RowAccess<GuestSimpleVO> GUEST_SIMPLE_ROWS = new RowAccess<GuestSimpleVO>() {
        @Override
        public String getFirstLetter(GuestSimpleVO row) {
            return row.getFirstLetter();
        }

        @Override
        public String getPinyin(GuestSimpleVO row) {
            return row.getPinyin();
        }

        @Override
        public void setFirstInSection(GuestSimpleVO row, boolean first) {
            row.setFirstInSection(first);
        }
    };

    private static final RowAccess<GuestVO> GUEST_ROWS = new RowAccess<GuestVO>() {
        @Override
        public String getFirstLetter(GuestVO row) {
            return row.getFirstLetter();
        }

        @Override
        public String getPinyin(GuestVO row) {
            return row.getPinyin();
        }

        @Override
        public void setFirstInSection(GuestVO row, boolean first) {
            row.setFirstInSection(first);
        }
    };

    /**
     * The guests of a company, by their shown names.
     */
    public List<GuestSimpleVO> buildGuestSimpleRows(List<GuestSimple> guests) {
        List<GuestSimpleVO> rows = new ArrayList<>();
        for (GuestSimple guest : guests) {
            GuestSimpleVO vo = new GuestSimpleVO();
            vo.setGuest(guest);
            // The initial is taken from the pinyin, not from the name itself, so a Chinese name
            // files under the first letter of its pinyin.
            vo.setPinyin(pinyinOf(guest.getShowName()));
            vo.setFirstLetter(letterOf(vo.getPinyin()));
            rows.add(vo);
        }
        sortAndMark(rows, GUEST_SIMPLE_ROWS);
        return rows;
    }

    /**
     * The users offered as approvers, by their names.
     */
    public List<GuestVO> buildGuestRows(List<Guest> users) {
        List<GuestVO> rows = new ArrayList<>();
        for (Guest user : users) {
            GuestVO vo = new GuestVO();
            vo.setGuest(user);
            vo.setPinyin(pinyinOf(user.getGuestName()));
            vo.setFirstLetter(letterOf(vo.getPinyin()));
            rows.add(vo);
        }
        sortAndMark(rows, GUEST_ROWS);
        return rows;
    }

    /**
     * Lower-case pinyin of the name; "" for a null name.
     */
    private static String pinyinOf(String name) {
        String pinyin = PinyinUtil.toPinyin(name == null ? "" : name);
        // A null result from PinyinUtil also becomes "", which letterOf then files under "#".
        return pinyin == null ? "" : pinyin.toLowerCase();
    }

    /**
     * Upper-case first letter of the pinyin, or "#" when it does not start with a letter.
     */
    private static String letterOf(String pinyin) {
        // Only the first character counts: "zhang" gives "Z", while pinyin that starts with a
        // digit or symbol, such as "3d", gives "#".
        String letter = StringUtils.isBlank(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
        return letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter : "#";
    }

    /**
     * Sorts the rows by pinyin with "#" after every letter, marks the first row of each initial
     * and records that row in sectionPositions.
     */
    private <T> void sortAndMark(List<T> rows, RowAccess<T> access) {
        // Collections.sort is stable, so rows with equal pinyin keep the order the server sent.
        Collections.sort(rows, (o1, o2) -> {
            boolean other1 = "#".equals(access.getFirstLetter(o1));
            boolean other2 = "#".equals(access.getFirstLetter(o2));
            if (other1 != other2) {
                return other1 ? 1 : -1;
            }
            return access.getPinyin(o1).compareTo(access.getPinyin(o2));
        });

        // Filled in a local array and assigned at the end, so the field changes in one step after
        // the whole table is known.
        int[] positions = new int[SECTION_LETTERS.length];
        for (int j = 0; j < positions.length; j++) {
            positions[j] = -1;
        }
        // Initials are never empty, so starting from "" makes the first row always open a section.
        String lastLetter = "";
        for (int i = 0; i < rows.size(); i++) {
            T row = rows.get(i);
            String letter = access.getFirstLetter(row);
            // Rows are sorted, so a change of initial starts a section: initials A, A, C, # give
            // flags true, false, true, true and positions A=0, C=2, #=3, with every other letter
            // -1.
            if (!letter.equals(lastLetter)) {
                lastLetter = letter;
                access.setFirstInSection(row, true);
                int j = sectionOf(letter);
                // Initials from letterOf are always on the bar, so j is found for every section
                // these builds produce.
                if (j >= 0) {
                    positions[j] = i;
                }
            } else {
                access.setFirstInSection(row, false);
            }
        }
        sectionPositions = positions;
    }

    /**
     * List row of the first name under the letter, or -1 when there is none or the letter is not
     * on the bar.
     */
    public int rowOf(String letter) {
        int j = sectionOf(letter);
        return j < 0 ? -1 : sectionPositions[j];
    }

    /**
     * Linear search over the 27 entries; null or any value off the bar gives -1.
     */
    private static int sectionOf(String letter) {
        for (int j = 0; j < SECTION_LETTERS.length; j++) {
            if (SECTION_LETTERS[j].equals(letter)) {
                return j;
            }
        }
        return -1;
    }
}
