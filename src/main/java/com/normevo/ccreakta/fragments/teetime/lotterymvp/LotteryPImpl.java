/*
 * Presents the lottery request choices for a tee time to a view through LotteryVOperations, either
 * as course slots or as alternate time slots. getCourseOverTime or getLotteryTimings fills the
 * shared lotteryTimeModels list and passes it to the view. getFilteredTimes later reads that list
 * and offers only the courses or timings not yet placed in a slot. The courseOverTime flag, which
 * only getCourseOverTime sets, chooses which of the two value lists getFilteredTimes uses, and the
 * timing branch needs lotteryTime from getLotteryTimings. Every entry point catches any exception,
 * logs it and shows a generic error message.
 */
package com.normevo.ccreakta.fragments.teetime.lotterymvp;

import android.content.Context;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.LotteryRequestCourse;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;

import java.util.ArrayList;
import java.util.Iterator;

import static com.normevo.ccreakta.utils.Utilities.isObjectNullOrEmpty;
import static com.normevo.ccreakta.utils.Utilities.log;

public class LotteryPImpl implements LotteryPOperations {

    private final LotteryVOperations vOperations;
    private final Context context;
    /**
     * Slots shown to the view. Both builders append to this list, so entries from an earlier call
     * on the same instance stay unless getLotteryTimings is given a replacement list.
     */
    private ArrayList<LotteryTimeModel> lotteryTimeModels = new ArrayList<>();
    private LotteryTime lotteryTime;
    /**
     * Courses offered for a course lottery: the reservation's own course first, then its linked
     * courses. Only getCourseOverTime fills it, and nothing here clears it.
     */
    private ArrayList<Course> availableCourses=new ArrayList<>();
    private TimeSlotTeeTime timeSlotTeeTime ;
    /**
     * Chooses the branch in getFilteredTimes; it stays false until getCourseOverTime sets it.
     */
    private boolean courseOverTime;
    private ArrayList<Course> allCourses;
    private LotteryReservationTeeTimeExtended lotteryReservation;
    private TeeTimeData teeTimeData;
    public LotteryPImpl(Context context,LotteryVOperations lotteryVOperations) {

        this.context = context;
        this.vOperations = lotteryVOperations;

    }

    private void setLotteryTimeModels(ArrayList<LotteryTimeModel> lotteryTimeModels) {
        this.lotteryTimeModels = lotteryTimeModels;
    }



    /**
     * Builds one course slot per course and passes them to showLotteryInfo with true, or shows a
     * not-found message if there are none. A new request, with reservation id 0, takes its slots
     * from availableCourses; an existing one takes its saved lottery courses plus blank slots for
     * the available courses not yet used.
     */
    @Override
    public void getCourseOverTime(boolean isCourseOverTime, TeeTimeData teeTime, ArrayList<Course> courses, LotteryReservationTeeTimeExtended reservationVO) {
        try {
            courseOverTime = isCourseOverTime;
            this.allCourses = courses;
            this.lotteryReservation = reservationVO;
            this.teeTimeData = teeTime;
            Iterator<Course> courseIterator = courses.iterator();
            // With no course object on the reservation, the course is looked up by id in the
            // passed list; if no id matches, no primary course is added and the first linked
            // course becomes index 0.
            if(reservationVO.getCourse()==null) {
                int courseId = reservationVO.getCourseId();
                for (Course course : allCourses) {
                    if (course.getCourseId() == courseId) {
                        // The primary course is added as a copy made by the Course copy
                        // constructor.
                        availableCourses.add(new Course(course));
                        break;
                    }
                }
            }else{
                availableCourses.add(new Course(reservationVO.getCourse()));
            }
            // Linked courses are added as the same objects from the passed list, not copies. The
            // reservation's course is skipped if it is also one of the linked ids, so it is not
            // added twice.
            while (courseIterator.hasNext()) {
                Course course = courseIterator.next();
                for (int linkedId : teeTime.getLotteryLinkedCourseIds()) {
                    // Only index 0 is checked against the linked id; example: linked ids 10 and
                    // 20, reservation course 10 and passed courses 10, 20, 30 give
                    // availableCourses 10 (the copy) and 20.
                    if (course.getCourseId() == linkedId && (availableCourses.isEmpty() || availableCourses.get(0).getCourseId() != linkedId)) {
                        availableCourses.add(course);
                        break;
                    }
                }
            }
            if(reservationVO.getReservationId()==0) {
                for (int i = 0; i < availableCourses.size(); i++) {
                    Course course = availableCourses.get(i);
                    // Only the slot at index 0 gets true as its last constructor argument; every
                    // other slot gets false.
                    if (i == 0) {
                        lotteryTimeModels.add(new LotteryTimeModel(course.getCourseId(), i,course.getCourseName(),"Course ", true));

                    } else {
                        lotteryTimeModels.add(new LotteryTimeModel(course.getCourseId(), i,course.getCourseName(),"Course ", false));
                    }
                }
            }
            else{
                // Slots for an existing reservation keep the ids, names and order of its saved
                // lottery courses.
                for (int i = 0; i < reservationVO.getLotteryCourses().size(); i++) {
                    LotteryRequestCourse lotteryRequestCourse = reservationVO.getLotteryCourses().get(i);
                    if (i == 0) {
                        lotteryTimeModels.add(new LotteryTimeModel(lotteryRequestCourse.getCourseId(), i,lotteryRequestCourse.getCourseName(),"Course ", true));

                    } else {
                        lotteryTimeModels.add(new LotteryTimeModel(lotteryRequestCourse.getCourseId(), i,lotteryRequestCourse.getCourseName(),"Course ", false));
                    }
                }

                // Courses not yet part of the reservation get an empty slot each
                ArrayList<Course> courseList = new ArrayList<>(availableCourses);
                // Blank slots are added only when there are fewer saved courses than available
                // ones; example: available ids 10, 20, 30 and saved course 20 leave 10 and 30 in
                // courseList, which become slots 1 and 2 with a null name.
                if (lotteryTimeModels.size() < availableCourses.size()) {

                    for(int i =0; i<lotteryTimeModels.size(); i++){
                        LotteryTimeModel lotteryTimeModel = lotteryTimeModels.get(i);
                        Iterator<Course> courseIterator1 = courseList.iterator();
                        while(courseIterator1.hasNext()){
                            Course removeCourse = courseIterator1.next();
                            // Courses are matched by id, and removal goes through the iterator so
                            // that courseList can be changed while it is being walked.
                            if(lotteryTimeModel.getId() == removeCourse.getCourseId()) {
                                courseIterator1.remove();
                            }
                        }
                    }

                    for(int i =0; i<courseList.size();i++){
                        Course course = courseList.get(i);
                        // The index is the list size before the add, so the new slots continue the
                        // numbering after the saved ones.
                        lotteryTimeModels.add(new LotteryTimeModel(course.getCourseId(), lotteryTimeModels.size(),null,"Course ", false));
                    }

                }

            }
            if(lotteryTimeModels.size()>0)
                vOperations.showLotteryInfo(lotteryTimeModels,true);
            else{
                vOperations.showMessage(context.getString(R.string.str_lottery_courses_not_found));
            }

        } catch (Exception e) {
            log(e);
            vOperations.showMessage(context.getString(R.string.str_some_thing_wrong));

        }
    }

    /**
     * Shows a picker of values not yet held by any slot: course names in course mode, lottery
     * timings otherwise. In course mode nothing is shown if no slot exists yet.
     */
    @Override
    public void getFilteredTimes() {
        try {
            if (courseOverTime) {
                if (availableCourses != null) {
                    ArrayList<Course> courseList = new ArrayList<>(availableCourses);
                    ArrayList<String> courseTime = new ArrayList<>();
                    // With no slots there is nothing to filter against, so no picker is offered.
                    if(lotteryTimeModels != null && !lotteryTimeModels.isEmpty()) {
                        Iterator<Course> courseIterator1 = courseList.iterator();
                        while(courseIterator1.hasNext()){
                            Course removeC = courseIterator1.next();
                            if(removeC!=null){
                                for (LotteryTimeModel timeModels : lotteryTimeModels){
                                    // A course counts as taken when some slot value equals its
                                    // name, ignoring case; slots with a null value never match.
                                    if (removeC != null && removeC.getCourseName() != null && timeModels.getValue() != null && removeC != null &&removeC.getCourseName().equalsIgnoreCase(timeModels.getValue())) {
                                        courseIterator1.remove();
                                        break;
                                    }
                                }
                            }
                        }


                            if(!isObjectNullOrEmpty(courseList)){
                                for(Course course : courseList){
                                    if(course != null)
                                    courseTime.add(course.getCourseName());}
                            }
                            // When every course is taken, neither a picker nor a message is shown.
                            if (!courseTime.isEmpty()) {
                                vOperations.showTimingsPicker(courseTime);
                            }
                        }
                    }
                }


             else {
                // Timing mode needs lotteryTime from getLotteryTimings; if it is missing or has no
                // timings, the user gets the not-found message.
                if ((getLotteryTime() == null || getLotteryTime().getTimings() == null || getLotteryTime().getTimings().isEmpty())) {
                    vOperations.showMessage(context.getString(R.string.str_lottery_timings_not_found));
                } else {
                    ArrayList<String> timings = new ArrayList<>(getLotteryTime().getTimings());
                    if (lotteryTimeModels != null && !lotteryTimeModels.isEmpty()) {
                        for (LotteryTimeModel timeModels : lotteryTimeModels) {
                            if (timeModels.getValue() != null) {
                                // remove(Object) drops only the first equal string, so each slot
                                // value rules out one occurrence; example: timings 8:00, 8:10,
                                // 8:20 with a slot holding 8:10 leave 8:00 and 8:20.
                                timings.remove(timeModels.getValue());
                            }
                        }

                        if (!timings.isEmpty()) {
                            vOperations.showTimingsPicker(timings);
                        }

                    }
                }


            }
        } catch (Exception e) {
            // Only the exception message is logged here, under the package key.
            log(Constants.KEY_PACKAGE, e.getMessage());
            vOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
        }
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    /**
     * Builds the alternate-time slots from teeTime and sends them to showLotteryInfo with false.
     * Without a given list it adds getTotalNumberOfAlternateTimes slots; otherwise it copies the
     * given list and pads it up to that total.
     */
    @Override
    public void getLotteryTimings(ArrayList<LotteryTimeModel> updatedTeeTimes, LotteryTime teeTime, TimeSlotTeeTime timeSlotTeeTimes) {
        try {
            timeSlotTeeTime = timeSlotTeeTimes;
            lotteryTime = teeTime;
            // With no list given, the slots are appended to lotteryTimeModels as it already
            // stands.
            if (updatedTeeTimes == null) {
                for (int i = 0; i < teeTime.getTotalNumberOfAlternateTimes(); i++) {
                    // Slots whose index is below the mandatory count are mandatory; example: a
                    // total of 3 with 2 mandatory makes slots 0 and 1 mandatory and slot 2
                    // optional.
                    boolean isMandatory = i < teeTime.getMandatoryNumberOfAlternateTimes();
                    if (i == 0) {
                        // Only the first slot is prefilled, with the timing at the selected index;
                        // an index outside the timings list throws and ends in the generic error.
                        String value = teeTime.getTimings().get(teeTime.getSelectedIndex());
                        lotteryTimeModels.add(new LotteryTimeModel(i, value, isMandatory));
                    } else {
                        lotteryTimeModels.add(new LotteryTimeModel(i, isMandatory));
                    }
                }
            } else {
                // The given list is copied, so padding leaves the caller's list unchanged, though
                // the model objects themselves are shared.
                lotteryTimeModels = new ArrayList<>(updatedTeeTimes);
                if (lotteryTimeModels.size() < teeTime.getTotalNumberOfAlternateTimes()) {
                    // Padding starts at the current size, so the added slots continue the index
                    // numbering; a list already at or over the total is kept unchanged.
                    for (int i = lotteryTimeModels.size(); i < teeTime.getTotalNumberOfAlternateTimes(); i++) {
                        boolean isMandatory = i < teeTime.getMandatoryNumberOfAlternateTimes();
                        lotteryTimeModels.add(new LotteryTimeModel(i, isMandatory));
                    }
                }
            }
            // A total of zero alternate times leaves no slots and shows the timings-not-found
            // message.
            if(lotteryTimeModels.size()>0)
            vOperations.showLotteryInfo(lotteryTimeModels,false);
            else{
                vOperations.showMessage(context.getString(R.string.str_lottery_timings_not_found));
            }
            
        } catch (Exception ex) {
            log(Constants.KEY_PACKAGE, ex.getMessage());
            vOperations.showMessage(context.getString(R.string.str_some_thing_wrong));

        }


    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }
}
