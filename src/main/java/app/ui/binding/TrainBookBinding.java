/*
 * Connects the train-booking screen's layout to code. inflate builds activity_train_book and
 * passes its root to bind, which checks every required child id in alphabetical order of id name
 * and casts each result to the widget type the layout is expected to declare. Only then does it
 * call the constructor, which stores the found views in final fields under role-based names that
 * differ from the id names. Callers then read and update the screen through getRoot and those
 * fields without calling findViewById again. A missing id stops the walk with a
 * NullPointerException that names it, and a wrong widget type fails at its cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

/**
 * All fields are final and assigned once in the constructor, so an instance stays tied to the tree
 * that was passed to bind; binding a fresh inflation needs a fresh instance.
 */
public final class TrainBookBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's
     * top-level element must be one.
     */
    public final LinearLayout rootView;
    
    /**
     * Holds train_seat_view; bind casts that view to this exact widget class, so the layout must
     * declare it or a subclass under that id.
     */
    public final com.meltevex.trip.widget.TrainSeatView trainSeatView;
    
    /**
     * The TextView fields are named for their role and hold the tv_ view with the matching stem:
     * countText holds tv_count, for example, and single3rdFeeText holds tv_single_3rd_fee.
     */
    public final TextView countText;
    public final TextView dateText;
    public final TextView arrTimeText;
    public final TextView arrStationText;
    public final TextView depTimeText;
    public final TextView depStationText;
    public final TextView durationText;
    public final TextView totalCountText;
    public final TextView totalPriceText;
    public final TextView singlePriceText;
    public final TextView singleFeeText;
    public final TextView single3rdFeeText;
    public final TextView buyText;
    public final TextView trainNoText;
    /**
     * Holds tv_reviewer, a label distinct from reviewerLayout, which holds the layout_reviewer
     * container.
     */
    public final TextView reviewerText;
    public final TextView rulesText;
    public final TextView pastText;
    /**
     * tv_seat_count, tv_count and tv_total_count are three separate views; because all are
     * TextView, mixing them up in the constructor would still compile.
     */
    public final TextView seatCountText;
    public final TextView singlePriceStatusText;
    /**
     * titleToText and titleFromText come from tv_title_to and tv_title_from; the constructor
     * assigns fields by name, so the order of these declarations carries no meaning.
     */
    public final TextView titleToText;
    public final TextView titleFromText;

    /**
     * Holds edt_review_reason, the one editable view bound here; bind casts it to EditText, so the
     * layout must not declare a plain TextView under that id.
     */
    public final android.widget.EditText reviewReasonEdit;

    /**
     * checkBoxIcon holds iv_chbox, which reaches the constructor as ivChecked; the three names
     * differ, so follow the argument position when renaming any of them.
     */
    public final ImageView checkBoxIcon;
    public final ImageView reason1Icon;
    public final ImageView reason2Icon;
    /**
     * Holds comm_iv_nav_back, passed in as commIvNavBack.
     */
    public final ImageView navBackIcon;

    /**
     * Holds the view with id recyclerview; binding only looks it up, and nothing here sets an
     * adapter or layout manager.
     */
    public final RecyclerView recyclerView;

    /**
     * The two reason rows come from layout_review_reason1 and layout_review_reason2, and their
     * icons reason1Icon and reason2Icon come from iv_reason1 and iv_reason2.
     */
    public final android.widget.LinearLayout reviewReason1Layout;
    public final android.widget.LinearLayout reviewReason2Layout;
    public final android.widget.LinearLayout reviewerLayout;
    public final android.widget.LinearLayout reasonLayout;
    public final android.widget.LinearLayout chooseSeatLayout;
    /**
     * The only RelativeLayout bound here; bind casts layout_add to that type, so changing the XML
     * element to another container means changing this type and the cast together.
     */
    public final android.widget.RelativeLayout addLayout;

    /**
     * Parameters are positional and most share a type, so their order must stay in step with the
     * argument list in bind; swapping two TextView parameters compiles and wires the wrong views.
     */
    public TrainBookBinding(LinearLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout barLayout,
            android.widget.ImageView commIvNavBack,
            android.widget.EditText edtReviewReason,
            android.widget.ImageView ivArrow,
            android.widget.ImageView ivChecked,
            android.widget.ImageView ivReason1,
            android.widget.ImageView ivReason2,
            android.widget.ImageView ivTitleArrow,
            android.widget.RelativeLayout layoutAdd,
            android.widget.LinearLayout layoutChooseSeat,
            android.widget.LinearLayout layoutReason,
            android.widget.LinearLayout layoutReviewReason1,
            android.widget.LinearLayout layoutReviewReason2,
            android.widget.LinearLayout layoutReviewer,
            androidx.recyclerview.widget.RecyclerView recyclerview,
            androidx.constraintlayout.widget.ConstraintLayout titleBar,
            com.meltevex.trip.widget.TrainSeatView trainSeatView,
            android.widget.TextView tvAddPassenger,
            android.widget.TextView tvArrStation,
            android.widget.TextView tvArrTime,
            android.widget.TextView tvBuy,
            android.widget.TextView tvCount,
            android.widget.TextView tvDate,
            android.widget.TextView tvDepStation,
            android.widget.TextView tvDepTime,
            android.widget.TextView tvDuration,
            android.widget.TextView tvPast,
            android.widget.TextView tvReviewer,
            android.widget.TextView tvRules,
            android.widget.TextView tvSeatCount,
            android.widget.TextView tvSingle3rdFee,
            android.widget.TextView tvSingleFee,
            android.widget.TextView tvSinglePrice,
            android.widget.TextView tvSinglePriceStatus,
            android.widget.TextView tvTitleFrom,
            android.widget.TextView tvTitleTo,
            android.widget.TextView tvTotalCount,
            android.widget.TextView tvTotalPrice,
            android.widget.TextView tvTrainNo) {
        // Statements assign by name, so their order below does not need to follow the parameter
        // order.
        this.rootView = rootView;
        this.navBackIcon = commIvNavBack;
        this.reviewReasonEdit = edtReviewReason;
        this.checkBoxIcon = ivChecked;
        this.reason1Icon = ivReason1;
        this.reason2Icon = ivReason2;
        this.addLayout = layoutAdd;
        this.chooseSeatLayout = layoutChooseSeat;
        this.reasonLayout = layoutReason;
        this.reviewReason1Layout = layoutReviewReason1;
        this.reviewReason2Layout = layoutReviewReason2;
        this.reviewerLayout = layoutReviewer;
        this.recyclerView = recyclerview;
        this.trainSeatView = trainSeatView;
        this.arrStationText = tvArrStation;
        this.arrTimeText = tvArrTime;
        this.buyText = tvBuy;
        this.countText = tvCount;
        this.dateText = tvDate;
        this.depStationText = tvDepStation;
        this.depTimeText = tvDepTime;
        this.durationText = tvDuration;
        this.pastText = tvPast;
        this.reviewerText = tvReviewer;
        this.rulesText = tvRules;
        this.seatCountText = tvSeatCount;
        this.single3rdFeeText = tvSingle3rdFee;
        this.singleFeeText = tvSingleFee;
        this.singlePriceText = tvSinglePrice;
        this.singlePriceStatusText = tvSinglePriceStatus;
        this.titleFromText = tvTitleFrom;
        this.titleToText = tvTitleTo;
        this.totalCountText = tvTotalCount;
        this.totalPriceText = tvTotalPrice;
        this.trainNoText = tvTrainNo;
    }
    
    /**
     * Returns the root bind received, the view that holds the whole tree the other fields point
     * into.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so nothing is attached and the root's layout_ attributes are not
     * turned into layout params.
     */
    @NonNull
    public static TrainBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static TrainBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater still builds layout params of parent's type,
        // while attachment, if requested, happens through addView below; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_train_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }
    @NonNull
    public static TrainBookBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress; because lookups run in alphabetical order of id
        // name, the message reports the alphabetically first missing view, so with both tv_buy and
        // tv_rules absent it names tv_buy.
        int id = R.id.bottom_bar;
        // Each explicit cast expects the layout to declare this widget type under the id; an
        // absent id gives null and takes the throw path, but a present view of another class
        // throws ClassCastException at the cast instead.
        androidx.constraintlayout.widget.ConstraintLayout bottom_bar = (androidx.constraintlayout.widget.ConstraintLayout) rootView.findViewById(R.id.bottom_bar);
        if (bottom_bar != null) {
            id = R.id.comm_iv_nav_back;
            // findViewById returns the first match under rootView, so a duplicate comm_iv_nav_back
            // elsewhere in the tree could be picked instead of the intended one.
            android.widget.ImageView comm_iv_nav_back = (android.widget.ImageView) rootView.findViewById(R.id.comm_iv_nav_back);
            if (comm_iv_nav_back != null) {
                id = R.id.edt_review_reason;
                // Becomes reviewReasonEdit; the cast to EditText is what makes the review-reason
                // text editable through the binding.
                android.widget.EditText edt_review_reason = (android.widget.EditText) rootView.findViewById(R.id.edt_review_reason);
                if (edt_review_reason != null) {
                    id = R.id.iv_arrow;
                    android.widget.ImageView iv_arrow = (android.widget.ImageView) rootView.findViewById(R.id.iv_arrow);
                    if (iv_arrow != null) {
                        id = R.id.iv_chbox;
                        // The id stem chbox reaches the constructor as ivChecked and is stored in
                        // checkBoxIcon.
                        android.widget.ImageView iv_chbox = (android.widget.ImageView) rootView.findViewById(R.id.iv_chbox);
                        if (iv_chbox != null) {
                            id = R.id.iv_reason1;
                            android.widget.ImageView iv_reason1 = (android.widget.ImageView) rootView.findViewById(R.id.iv_reason1);
                            if (iv_reason1 != null) {
                                id = R.id.iv_reason2;
                                android.widget.ImageView iv_reason2 = (android.widget.ImageView) rootView.findViewById(R.id.iv_reason2);
                                if (iv_reason2 != null) {
                                    id = R.id.iv_title_arrow;
                                    android.widget.ImageView iv_title_arrow = (android.widget.ImageView) rootView.findViewById(R.id.iv_title_arrow);
                                    if (iv_title_arrow != null) {
                                        id = R.id.layout_add;
                                        // A RelativeLayout cast, unlike the LinearLayout casts
                                        // around it; keep this type in step with the XML element
                                        // declared for layout_add.
                                        android.widget.RelativeLayout layout_add = (android.widget.RelativeLayout) rootView.findViewById(R.id.layout_add);
                                        if (layout_add != null) {
                                            id = R.id.layout_choose_seat;
                                            android.widget.LinearLayout layout_choose_seat = (android.widget.LinearLayout) rootView.findViewById(R.id.layout_choose_seat);
                                            if (layout_choose_seat != null) {
                                                id = R.id.layout_reason;
                                                android.widget.LinearLayout layout_reason = (android.widget.LinearLayout) rootView.findViewById(R.id.layout_reason);
                                                if (layout_reason != null) {
                                                    id = R.id.layout_review_reason1;
                                                    // layout_review_reason1 and layout_review_reason2
                                                    // are checked in that order, so if both are missing
                                                    // only the first is reported.
                                                    android.widget.LinearLayout layout_review_reason1 = (android.widget.LinearLayout) rootView.findViewById(R.id.layout_review_reason1);
                                                    if (layout_review_reason1 != null) {
                                                        id = R.id.layout_review_reason2;
                                                        android.widget.LinearLayout layout_review_reason2 = (android.widget.LinearLayout) rootView.findViewById(R.id.layout_review_reason2);
                                                        if (layout_review_reason2 != null) {
                                                            id = R.id.layout_reviewer;
                                                            // layout_review_reason2 sorts before layout_reviewer
                                                            // because the underscore precedes the letter e,
                                                            // which is why this lookup comes after the two
                                                            // reason rows.
                                                            android.widget.LinearLayout layout_reviewer = (android.widget.LinearLayout) rootView.findViewById(R.id.layout_reviewer);
                                                            if (layout_reviewer != null) {
                                                                id = R.id.recyclerview;
                                                                // Becomes recyclerView; the id has no type prefix,
                                                                // so a search for rv_ ids will not find it.
                                                                androidx.recyclerview.widget.RecyclerView recyclerview = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerview);
                                                                if (recyclerview != null) {
                                                                    id = R.id.title_bar;
                                                                    androidx.constraintlayout.widget.ConstraintLayout title_bar = (androidx.constraintlayout.widget.ConstraintLayout) rootView.findViewById(R.id.title_bar);
                                                                    if (title_bar != null) {
                                                                        id = R.id.train_seat_view;
                                                                        // The fully qualified cast names the seat widget
                                                                        // class; an XML element of another class under
                                                                        // train_seat_view fails here after all earlier
                                                                        // lookups succeeded.
                                                                        com.meltevex.trip.widget.TrainSeatView train_seat_view = (com.meltevex.trip.widget.TrainSeatView) rootView.findViewById(R.id.train_seat_view);
                                                                        if (train_seat_view != null) {
                                                                            id = R.id.tv_add_passenger;
                                                                            android.widget.TextView tv_add_passenger = (android.widget.TextView) rootView.findViewById(R.id.tv_add_passenger);
                                                                            if (tv_add_passenger != null) {
                                                                                id = R.id.tv_arr_station;
                                                                                android.widget.TextView tv_arr_station = (android.widget.TextView) rootView.findViewById(R.id.tv_arr_station);
                                                                                if (tv_arr_station != null) {
                                                                                    id = R.id.tv_arr_time;
                                                                                    android.widget.TextView tv_arr_time = (android.widget.TextView) rootView.findViewById(R.id.tv_arr_time);
                                                                                    if (tv_arr_time != null) {
                                                                                        id = R.id.tv_buy;
                                                                                        android.widget.TextView tv_buy = (android.widget.TextView) rootView.findViewById(R.id.tv_buy);
                                                                                        if (tv_buy != null) {
                                                                                            id = R.id.tv_count;
                                                                                            // tv_count comes before tv_date and tv_dep_station
                                                                                            // only by alphabetical order, so the lookup order
                                                                                            // says nothing about on-screen position.
                                                                                            android.widget.TextView tv_count = (android.widget.TextView) rootView.findViewById(R.id.tv_count);
                                                                                            if (tv_count != null) {
                                                                                                id = R.id.tv_date;
                                                                                                android.widget.TextView tv_date = (android.widget.TextView) rootView.findViewById(R.id.tv_date);
                                                                                                if (tv_date != null) {
                                                                                                    id = R.id.tv_dep_station;
                                                                                                    android.widget.TextView tv_dep_station = (android.widget.TextView) rootView.findViewById(R.id.tv_dep_station);
                                                                                                    if (tv_dep_station != null) {
                                                                                                        id = R.id.tv_dep_time;
                                                                                                        android.widget.TextView tv_dep_time = (android.widget.TextView) rootView.findViewById(R.id.tv_dep_time);
                                                                                                        if (tv_dep_time != null) {
                                                                                                            id = R.id.tv_duration;
                                                                                                            android.widget.TextView tv_duration = (android.widget.TextView) rootView.findViewById(R.id.tv_duration);
                                                                                                            if (tv_duration != null) {
                                                                                                                id = R.id.tv_past;
                                                                                                                android.widget.TextView tv_past = (android.widget.TextView) rootView.findViewById(R.id.tv_past);
                                                                                                                if (tv_past != null) {
                                                                                                                    id = R.id.tv_reviewer;
                                                                                                                    android.widget.TextView tv_reviewer = (android.widget.TextView) rootView.findViewById(R.id.tv_reviewer);
                                                                                                                    if (tv_reviewer != null) {
                                                                                                                        id = R.id.tv_rules;
                                                                                                                        android.widget.TextView tv_rules = (android.widget.TextView) rootView.findViewById(R.id.tv_rules);
                                                                                                                        if (tv_rules != null) {
                                                                                                                            id = R.id.tv_seat_count;
                                                                                                                            // Stored as seatCountText, separate from the count
                                                                                                                            // and total-count labels looked up around it.
                                                                                                                            android.widget.TextView tv_seat_count = (android.widget.TextView) rootView.findViewById(R.id.tv_seat_count);
                                                                                                                            if (tv_seat_count != null) {
                                                                                                                                id = R.id.tv_single_3rd_fee;
                                                                                                                                // tv_single_3rd_fee is checked before tv_single_fee
                                                                                                                                // because the digit 3 sorts before the letter f.
                                                                                                                                android.widget.TextView tv_single_3rd_fee = (android.widget.TextView) rootView.findViewById(R.id.tv_single_3rd_fee);
                                                                                                                                if (tv_single_3rd_fee != null) {
                                                                                                                                    id = R.id.tv_single_fee;
                                                                                                                                    android.widget.TextView tv_single_fee = (android.widget.TextView) rootView.findViewById(R.id.tv_single_fee);
                                                                                                                                    if (tv_single_fee != null) {
                                                                                                                                        id = R.id.tv_single_price;
                                                                                                                                        android.widget.TextView tv_single_price = (android.widget.TextView) rootView.findViewById(R.id.tv_single_price);
                                                                                                                                        if (tv_single_price != null) {
                                                                                                                                            id = R.id.tv_single_price_status;
                                                                                                                                            // tv_single_price_status follows tv_single_price
                                                                                                                                            // because a longer name with the same prefix sorts
                                                                                                                                            // after it.
                                                                                                                                            android.widget.TextView tv_single_price_status = (android.widget.TextView) rootView.findViewById(R.id.tv_single_price_status);
                                                                                                                                            if (tv_single_price_status != null) {
                                                                                                                                                id = R.id.tv_title_from;
                                                                                                                                                android.widget.TextView tv_title_from = (android.widget.TextView) rootView.findViewById(R.id.tv_title_from);
                                                                                                                                                if (tv_title_from != null) {
                                                                                                                                                    id = R.id.tv_title_to;
                                                                                                                                                    android.widget.TextView tv_title_to = (android.widget.TextView) rootView.findViewById(R.id.tv_title_to);
                                                                                                                                                    if (tv_title_to != null) {
                                                                                                                                                        id = R.id.tv_total_count;
                                                                                                                                                        android.widget.TextView tv_total_count = (android.widget.TextView) rootView.findViewById(R.id.tv_total_count);
                                                                                                                                                        if (tv_total_count != null) {
                                                                                                                                                            id = R.id.tv_total_price;
                                                                                                                                                            // tv_total_price sorts before tv_train_no since o
                                                                                                                                                            // precedes r, so the train number is the final
                                                                                                                                                            // check.
                                                                                                                                                            android.widget.TextView tv_total_price = (android.widget.TextView) rootView.findViewById(R.id.tv_total_price);
                                                                                                                                                            if (tv_total_price != null) {
                                                                                                                                                                id = R.id.tv_train_no;
                                                                                                                                                                // Last lookup; getting past it means every required
                                                                                                                                                                // id was found with the expected type.
                                                                                                                                                                android.widget.TextView tv_train_no = (android.widget.TextView) rootView.findViewById(R.id.tv_train_no);
                                                                                                                                                                if (tv_train_no != null) {
                                                                                                                                                                    // Arguments follow the constructor's parameter order
                                                                                                                                                                    // exactly, starting with bottom_bar as barLayout;
                                                                                                                                                                    // the root's cast to LinearLayout runs only here, so
                                                                                                                                                                    // a different top-level element throws
                                                                                                                                                                    // ClassCastException only after all child lookups
                                                                                                                                                                    // succeed.
                                                                                                                                                                    return new TrainBookBinding(
                                                                                                                                                                        (LinearLayout) rootView, bottom_bar, comm_iv_nav_back, edt_review_reason, iv_arrow, iv_chbox,
                                                                                                                                                                        iv_reason1, iv_reason2, iv_title_arrow, layout_add, layout_choose_seat, layout_reason,
                                                                                                                                                                        layout_review_reason1, layout_review_reason2, layout_reviewer, recyclerview, title_bar,
                                                                                                                                                                        train_seat_view, tv_add_passenger, tv_arr_station, tv_arr_time, tv_buy, tv_count,
                                                                                                                                                                        tv_date, tv_dep_station, tv_dep_time, tv_duration, tv_past, tv_reviewer,
                                                                                                                                                                        tv_rules, tv_seat_count, tv_single_3rd_fee, tv_single_fee, tv_single_price, tv_single_price_status,
                                                                                                                                                                        tv_title_from, tv_title_to, tv_total_count, tv_total_price, tv_train_no
                                                                                                                                                                    );
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName expands the integer id into
        // its package:type/entry name so the message is readable, and the exception propagates to
        // the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
