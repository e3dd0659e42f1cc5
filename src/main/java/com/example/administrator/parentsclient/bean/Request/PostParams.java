/*
 * Gathers in one class every field that any of the generic requests may need, so each call fills
 * only its own few fields. Every field has an object type, so all fields start as null. The first
 * nineteen fields are public and can be assigned directly; the rest are private and written only
 * through their setters, and no getters exist. Several setters take int while their field is
 * Integer, so once such a field is set it cannot be null again. Paging travels either as the
 * String fields pageNum and pageSize or as the nested PageQuery.
 */
package com.example.administrator.parentsclient.bean.Request;

import java.util.List;

/** The generic JSON request body of HttpImpl; fields left null are not sent. */
public class PostParams {

    /**
     * Declared as Number, so direct assignment can store any numeric box, such as a Long, although
     * setSubjectId stores an int.
     */
    public Number subjectId;
    public String studentNo;
    public Integer useDis;
    public String startTime;
    public String endTime;
    public String schoolId;
    /**
     * testReportType through paperPath have no setters, so they are filled only by direct
     * assignment.
     */
    public Integer testReportType;
    public Integer homeworkId;
    public String studentId;
    public Integer id;
    public Integer homeworktype;
    public String paperPath;
    /**
     * Structured paging, kept apart from the String pageNum and pageSize below, which a request
     * may use instead.
     */
    public PageQuery pageQuery;
    /**
     * A String here, while the dedicated beans in this package carry examId as int; setExamId
     * takes a String to match.
     */
    public String examId;
    public Integer iconType;
    public Integer iconBusinessType;
    /**
     * parentPaperPushId and paperId have no setters, so they are filled only by direct assignment.
     */
    public String parentPaperPushId;
    public String paperId;
    public String paperType;
    /**
     * From here on every field is private and written only through its setter.
     */
    private String appFlag;
    private String articleId;
    private String articleInfoId;
    /**
     * Integer fields set through int setters cannot go back to null, so clearing one takes a fresh
     * PostParams.
     */
    private Integer classId;
    private Integer collectionCoursewareTimer;
    private Integer collectionMicrocourseTimer;
    private String comment;
    private Integer coursewareRepositoryTimer;
    private Integer coursewareTimer;
    private String createUser;
    private String discussant;
    private Integer errorVideoTimer;
    private Integer examCode;
    private Integer friendFlag;
    private String friendNo;
    private String friendUid;
    private String friendValidationInfoId;
    /**
     * frmDate and fromDate are separate fields, so setting one leaves the other null.
     */
    private String frmDate;
    private String fromDate;
    private Integer gradeId;
    private String groupId;
    private String headImageUrl;
    private String imgeFile;
    /**
     * Each element names one knowledge point by code and name, as SelfDetection holds them.
     */
    private List<SelfDetection> knowledgeListParams;
    private String knowledgeParam;
    private String materialParam;
    private String maxClassDfl;
    private Integer maxTerm;
    private String message;
    private Integer messageFlg;
    private Integer microCourseId;
    private Integer microcourseRepositoryTimer;
    private Integer microcourseTimer;
    private String minClassDfl;
    private String myselfNo;
    private String newPwd;
    private String noticeCheckId;
    private String noticeKey;
    private String oldPwd;
    /**
     * Strings, unlike the Integer pair inside PageQuery, so a page number such as 2 is passed as
     * "2".
     */
    private String pageNum;
    private String pageSize;
    private Integer paperStatus;
    private String pwd;
    private String roleCode;
    private String searchStr;
    private String sex;
    private String showFlag;
    private String studentIdCard;
    private String studentName;
    /**
     * studentNoOne and student_no are distinct from studentNo, and each setter fills only its own
     * field.
     */
    private String studentNoOne;
    private String student_no;
    private Integer subjectType;
    private String toDate;
    private Integer totalTime;
    private String total_fee;
    private String uid;
    private String updateUser;
    private String userId;
    private String userUid;
    /**
     * uId differs from uid only in case, so the two are separate fields with separate setters, and
     * setuId fills only uId.
     */
    private String xsxjh;
    private String uId;

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleInfoId(String articleInfoId) {
        this.articleInfoId = articleInfoId;
    }

    /**
     * Takes an int but stores it in an Integer field, so autoboxing leaves classId non-null after
     * this call.
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCollectionCoursewareTimer(int collectionCoursewareTimer) {
        this.collectionCoursewareTimer = collectionCoursewareTimer;
    }

    public void setCollectionMicrocourseTimer(int collectionMicrocourseTimer) {
        this.collectionMicrocourseTimer = collectionMicrocourseTimer;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCoursewareRepositoryTimer(int coursewareRepositoryTimer) {
        this.coursewareRepositoryTimer = coursewareRepositoryTimer;
    }

    public void setCoursewareTimer(int coursewareTimer) {
        this.coursewareTimer = coursewareTimer;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDiscussant(String discussant) {
        this.discussant = discussant;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setErrorVideoTimer(int errorVideoTimer) {
        this.errorVideoTimer = errorVideoTimer;
    }

    public void setExamCode(int examCode) {
        this.examCode = examCode;
    }

    /**
     * Writes the public examId field; assigning examId directly has the same effect.
     */
    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setFriendFlag(int friendFlag) {
        this.friendFlag = friendFlag;
    }

    public void setFriendNo(String friendNo) {
        this.friendNo = friendNo;
    }

    public void setFriendUid(String friendUid) {
        this.friendUid = friendUid;
    }

    public void setFriendValidationInfoId(String friendValidationInfoId) {
        this.friendValidationInfoId = friendValidationInfoId;
    }

    public void setFrmDate(String frmDate) {
        this.frmDate = frmDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIconBusinessType(int iconBusinessType) {
        this.iconBusinessType = iconBusinessType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setImgeFile(String imgeFile) {
        this.imgeFile = imgeFile;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show up in this
     * body.
     */
    public void setKnowledgeListParams(List<SelfDetection> knowledgeListParams) {
        this.knowledgeListParams = knowledgeListParams;
    }

    public void setKnowledgeParam(String knowledgeParam) {
        this.knowledgeParam = knowledgeParam;
    }

    public void setMaterialParam(String materialParam) {
        this.materialParam = materialParam;
    }

    public void setMaxClassDfl(String maxClassDfl) {
        this.maxClassDfl = maxClassDfl;
    }

    public void setMaxTerm(int maxTerm) {
        this.maxTerm = maxTerm;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageFlg(int messageFlg) {
        this.messageFlg = messageFlg;
    }

    public void setMicroCourseId(int microCourseId) {
        this.microCourseId = microCourseId;
    }

    public void setMicrocourseRepositoryTimer(int microcourseRepositoryTimer) {
        this.microcourseRepositoryTimer = microcourseRepositoryTimer;
    }

    public void setMicrocourseTimer(int microcourseTimer) {
        this.microcourseTimer = microcourseTimer;
    }

    public void setMinClassDfl(String minClassDfl) {
        this.minClassDfl = minClassDfl;
    }

    public void setMyselfNo(String myselfNo) {
        this.myselfNo = myselfNo;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setNoticeCheckId(String noticeCheckId) {
        this.noticeCheckId = noticeCheckId;
    }

    public void setNoticeKey(String noticeKey) {
        this.noticeKey = noticeKey;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    /**
     * Stores the page number as given, with no parsing or range check.
     */
    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    /**
     * Writes the public paperType field, the only one of the last three public fields that has a
     * setter.
     */
    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudentIdCard(String studentIdCard) {
        this.studentIdCard = studentIdCard;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStudentNoOne(String studentNoOne) {
        this.studentNoOne = studentNoOne;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }

    /**
     * Boxes the int into the Number field as an Integer; code that reads subjectId must not assume
     * Integer, because direct assignment may store another type.
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Boxes into the public Integer useDis; unboxing it before any setter call or assignment
     * throws NullPointerException.
     */
    public void setUseDis(int useDis) {
        this.useDis = useDis;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public void setXsxjh(String xsxjh) {
        this.xsxjh = xsxjh;
    }

    /**
     * Lowercase-u setter for the uId field, while setUid writes uid instead.
     */
    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * Paging with boxed fields, so a PageQuery made with the no-argument constructor leaves both
     * null until setPageNum and setPageSize run.
     */
    public static class PageQuery {
        private Integer pageNum;
        private Integer pageSize;

        public PageQuery() {
        }

        /**
         * Fills both fields at once; new PageQuery(1, 10) gives page number 1 and size 10.
         */
        public PageQuery(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        /**
         * Boxes into the Integer field, and can also change one value after the two-argument
         * constructor.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
