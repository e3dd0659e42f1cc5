/*
 * Holds the server's base address, one absolute image address, and the request paths the client
 * calls, all as string constants. The paths are grouped by their server prefix: sign-in and
 * accounts, score and exam reports, error books, points and payment, messaging with friends and
 * groups, articles and comments, child binding, tests, and homework correction. Several different
 * names hold the same path string, so they are interchangeable aliases for one endpoint.
 */
package com.example.administrator.parentsclient.constant;

/**
 * Holds only public static final String fields set from literals, so each is a compile-time
 * constant. The Java compiler copies these values into every class that reads them. After editing
 * a value, every class that reads it must be recompiled, or it keeps the old string.
 */
public class Urls {

    /**
     * Already a complete address with scheme and host, unlike the relative paths below, so putting
     * BASE_URL in front of it would not give a valid address.
     */
    public static final String SHAREDEFAULT = "http://parents.example/cloud_wechat/img/shareDefault.png";
    /**
     * Has no trailing slash, and every relative path in this class starts with "/". A plain
     * concatenation such as BASE_URL + LOGIN therefore ends in "/cloud_wechat/api/user/appLogin"
     * with exactly one separator between the two parts.
     */
    public static final String BASE_URL = "https://parents.example/cloud_wechat";

    /************ 登录注册相关 ****************************************************************************************/

    /**
     * 登录
     */
    public static final String LOGIN = "/api/user/appLogin";

    /**
     * 注册
     */
    public static final String REGISTER = "/api/user/register";

    /**
     * 发送短信验证码
     */
    public static final String SEND_SMS_VERIFY_CODE = "/api/user/sendSmsVerifyCode";

    /**
     * 验证短信验证码
     */
    public static final String CHECK_SMS_VERIFY_CODE = "/api/user/checkSmsVerifyCode";

    /**
     *  获取学生详细信息
     */
    public static final String UPDATE_STUDENT_INFO = "/api/user/appUserInfo";

    /**
     * 获取地区和学校列表
     */
    public static final String CHOOSE_SCHOOL = "/api/user/getSchoolList";

    /**
     * 修改密码
     */
    public static final String UPDATE_PASSWORD = "/api/user/updatePassword";

    /**
     * 检验账号是否存在
     */
    public static final String CHECK_ACCOUNT_EXIST = "/api/user/checkAccountExist";

    /**************************************************************************************************************/

    /************成绩单相关 **********************************************************************************************/

    /**
     * 获取考试科目及试卷提交率
     */
    public static final String GET_EXAM_SUBJECT_NAME = "/api/subjectsReport/getExamSubjectName";

    /**
     * 获取考试列表
     */
    public static final String GET_EXAM_NAME_LIST = "/api/subjectsReport/getExamNameList";

    /**
     * 系统公告
     */
    public static final String NOTICE_LIST = "/api/huanxin/getNoticeList";
    /**
     * These two and NOTICE_LIST sit in the score-report block but use the same /api/huanxin prefix
     * as the friend and group paths further down.
     */
    public static final String NOTICE_READ_STATUS = "/api/huanxin/updateNoticeCheckFlg";
    public static final String NOTICE_LIST_DELETE = "/api/huanxin/deleteNoticeByKey";


    /**
     * These three share the subjectsReport prefix, but each ends in a different operation, so no
     * two of them are interchangeable.
     */
    public static final String GET_SCORE_AVERAGE = "/api/subjectsReport/getScoreAverage";
    public static final String GET_MY_SCORE = "/api/subjectsReport/getMyScore";
    public static final String GET_ONE_SUBJECT_INFO = "/api/subjectsReport/getOneSubjectInfo";

    public static final String GET_EXAM_SUBJECT_SUBSECTION = "/api/subjectsReport/getExamSubjectSubsection";
    public static final String GET_GRADE_SCORE_AVG = "/api/subjectsReport/getGradeScoreAvg";

    /**
     * Both names hold the identical string. Repointing one leaves the other calling the old
     * endpoint, so callers using different names would then split.
     */
    public static final String GET_CLASS_AND_GRADE = "/api/subjectsReport/getClassAndGradeTotleNum";
    public static final String GET_CLASS_AND_GRADE_TOTLE_NUM = "/api/subjectsReport/getClassAndGradeTotleNum";


    /**
     * This is the only path under the scoreReport prefix; the other report paths nearby use
     * subjectsReport.
     */
    public static final String GET_EXAM_SUBJECT_PAPER_PIC_PATH = "/api/scoreReport/getExamSubjectPaperPicPath";

    public static final String SELECT_EXAM_HISTORY_INFO = "/api/examScoreHistory/selectExamHistoryInfo";


    public static final String GET_ALL_SCORE_LIST = "/api/subjectsReport/getAllScoreList";
    public static final String GET_SUBJECT_SCORING_RATE = "/api/subjectsReport/getSubjectScoringRate";
    public static final String GET_RATE_VALUE_INFO_LIST = "/api/subjectsReport/getRateValueInfoList";

    public static final String GET_KNOW_WELL_KNOWLEDGE_POINT = "/api/subjectsReport/getKnowWellKnowledgePoint";
    public static final String GET_WECHAT_KNOWLEDGE_POINT_WARNING = "/api/subjectsReport/getWeChatKnowledgePointWarning";
    public static final String GET_TERM_NODUS = "/api/subjectsReport/getTermNodus";

    /**
     * Error-book paths. EXAM_WRONG_LIST ends in getErrorbookListNew, while HOMEWORK_WRONG_LIST
     * further down uses getErrorHomeworkList under the same prefix.
     */
    public static final String EXAM_WRONG_LIST = "/api/errorbook/getErrorbookListNew";
    public static final String GET_KONWLEDGE_VIDEO_PATH = "/api/errorbook/getKonwledgeVideoPath";

    /**
     * This is the only path under the transcript prefix, even though it sits between two errorbook
     * paths.
     */
    public static final String GET_EXAM_ERR_QUESTION = "/api/transcript/getExamErrQuestion";
    public static final String GET_CONSOLIDATION_EXCREISES = "/api/errorbook/getconsolidationExercises";

    public static final String GET_SERIOUS_LEVEL = "/api/errorbook/getSeriousLevel";
    public static final String GET_PROGRESS_INFO = "/api/subjectsReport/getProgressInfo";


    /**
     * Holds the same string as HOMEWORK_CLASS_RANK near the end of the class, so both names reach
     * one endpoint.
     */
    public static final String CLASS_RANK_CHART = "/api/correct/getHomeworkClassRank";


    /**
     * 等级积分信息
     */
    public static final String GET_ACHIEVEMENT_CURRENCY_INFO = "/api/achievementCurrencyExt/getAchievementCurrencyInfo";

    /**
     * Uses the achievementCurrency prefix, not the achievementCurrencyExt prefix of the constant
     * above it; UPDATE_SCORE_MONEY shares this one.
     */
    public static final String GET_SHOW_ACHIEVEMENT_CURRENCY_ROLE = "/api/achievementCurrency/getShowAchievementCurrencyRole";

    public static final String GET_COUNT_EXAM_QUESTIONS_CONTENT_BY_STUDENT = "/api/examQuestionAnalysis/getCountExamQuestionsContentByStudent";

    public static final String GET_EXAM_QUESTION_ANALYSIS_NEW = "/api/examQuestionAnalysis/getExamQuestionAnalysisNew";


    /**
     * GET_EXAM_QUESTION_ANALYSIS_NEW and this constant end in different segments,
     * getExamQuestionAnalysisNew and getExamQuestionAnalysisN, so they are two distinct endpoints.
     */
    public static final String GET_EXAM_QUESTION_ANALYSIS_N = "/api/examQuestionAnalysis/getExamQuestionAnalysisN";


    /**
     * The two lines carry the same trailing label but point to different operations under
     * selfDetection: one fetches top knowledge info, the other self-detection info.
     */
    public static final String GET_LOSEPOINT_LIST="/api/selfDetection/getTopKnowledgeInfo";//落分分析
    public static final String GET_DETAILKONWLEDGE="/api/selfDetection/getSelfDetectionInfo";//落分分析
    /**
     * Ends in the same segment as SECRET_PAPER_PICTURE further down, but sits under the
     * recommendedResource prefix instead of secretPaper, so the two are not interchangeable.
     */
    public static final String GET_SECRET_PAPER_PICTURE= "/api/recommendedResource/getSecretPaperPicture";
    public static final String GET_COURSEWARE_OR_MICRO_COURSE_INFO_LIST="/api/recommendedResource/getCoursewareOrMicroCourseInfoList";
    public static final String GET_CLASSIC_KNOWLEDGE = "/api/classicResources/searchClassicKnowledge";
    public static final String GET_CLASSIC_COURSE = "/api/classicResources/searchClassicCourse";
    public static final String GET_GRADE_INFO = "/api/classicResources/getGradeInfoById";
    public static final String INSERT_MICRO_COURSE_COMMENTS = "/api/microCourseComments/insertMicroCourseComments";
    public static final String SEARCH_MICRO_COURSE_COMMENTS = "/api/microCourseComments/searchMicroCourseComments";
    /**
     * The like/dislike path sits under uploadResources, not under microCourseComments with the two
     * comment paths above it.
     */
    public static final String MICRO_CLASS_LIKE_OR_DISLIKE = "/api/uploadResources/getPointPraiseMicroCourse";

    public static final String GET_LEARN_STATISTICS = "/api/learnAndExercise/getLearnStatistics";


    public static final String GET_EXERCISE_STATISTICS = "/api/learnAndExercise/getExerciseStatistics";


    public static final String HOMEWORK_STUDENT_SCORE = "/api/correct/getHomeworkStudentScore";
    /**
     * Same string as HOMEWORK_STUDENT_SCORE; either name reaches the same endpoint.
     */
    public static final String REPORT_STUDENT_SCORE = "/api/correct/getHomeworkStudentScore";


    /******错题察看**************************************************************************************************************************/

    public static final String HOMEWORK_WRONG_LIST = "/api/errorbook/getErrorHomeworkList";


    /*********考题分析**************************************************/

    public static final String UPDATE_SCORE_MONEY = "/api/achievementCurrency/getShowAchievementCurrency";


    /*********状态统计**************************************************/
    public static final String SET_ACCESS_TIMES = "/api/learningStatistics/setAccessTimer";

    /***********等级积分*************************************************/

    public static final String GET_CHOOSE_VIP_LIST = "/api/weixinpay/getMaxTermInfo";//获取选择会员、等级列表
    /**
     * These three payment paths share one prefix. The two order-creation paths differ only in
     * their final segment.
     */
    public static final String GET_PAY_RECORD_LIST = "/api/weixinpay/purchaseHistory";
    public static final String ALIPAY_PAY = "/api/weixinpay/aliPay";
    public static final String WECHAT_PAY = "/api/weixinpay/uniformorderApp";


    //减压堂
    public static final String GET_SUBJECT_LIST = "/api/homeworkI/getSubjectList";
    /**
     * Duplicates GET_SUBJECT_LIST exactly.
     */
    public static final String SUBJECT_LIST = "/api/homeworkI/getSubjectList";

    /*试卷*/
    public static final String SECRET_PAPER_LIST = "/api/secretPaper/getSecretPaperList";
    /**
     * Compare GET_SECRET_PAPER_PICTURE above: the last segment is the same, but the prefix
     * differs.
     */
    public static final String SECRET_PAPER_PICTURE = "/api/secretPaper/getSecretPaperPicture";
    public static final String TEST_SUBJECT_INFO = "/api/testReport/getTestSubjectInfo";
    public static final String GET_FRIEND_REQUEST_LIST = "/api/huanxin/getFriendAskList";
    public static final String AGREE_FRIEND_REQUEST = "/api/huanxin/confirmAddFirend";
    public static final String DELETE_FRIEND_REQUEST = "/api/huanxin/deleteFriendAsk";
    public static final String GET_GROUP_INFO = "/api/huanxin/getGroupInfo";
    public static final String GET_IN_GROUP_NIKENAME = "/api/huanxin/selectGroupInfos";
    public static final String MAKE_GRPUP_CHAT="/api/huanxin/createGroup";
    public static final String GET_GROUP_GETCHATLIST="/api/huanxin/getGroups";
    public static final String GET_FRIEND_LIST_FOR_ADD_GROUP="/api/huanxin/getFriendListForAddGroup";
    public static final String ADD_MEMEBER_TO_GROUP ="/api/huanxin/addMemeberToGroup";
    public static final String DELETE_MEMEBER_FROM_GROUP = "/api/huanxin/deleteMemeberFromGroup";
    /**
     * Although named for group search, it calls the getUserList path under the messaging prefix.
     */
    public static final String GET_GOUP_SEARCH = "/api/huanxin/getUserList";
    public static final String SEND_FRIEND_ASK = "/api/huanxin/sendFriendAsk";
    public static final String GET_GROUP_ADDRESSBOOK = "/api/huanxin/getAllContacts";
    public static final String LEAVE_GROUP="/api/huanxin/leaveGroup";
    /**
     * Points at the general personal-information update path rather than one limited to a single
     * field.
     */
    public static final String CHANGE_SEX = "/api/personal/updatePersonalInformation";
    /**
     * The only path that ends in "/", so anything appended to it becomes a further path segment.
     * This is a separate endpoint from UPDATE_PASSWORD under /api/user.
     */
    public static final String MODIFY_PASSWORD = "/api/personal/modifyPassword/";
    public static final String GET_PERSONAL_DYNAMIC_LIST = "/api/user/getFriendArticleInfo";
    public static final String RECENTLY_DYNAMIC_LIST = "/api/user/getFriendInfo";
    /**
     * Same string as RECENTLY_DYNAMIC_LIST, so both names call getFriendInfo.
     */
    public static final String GET_USER_INFO = "/api/user/getFriendInfo";
    public static final String GET_ARTICLE_DETAILED_INFO = "/api/article/getArticleDetailedInfo";
    public static final String GET_ARTICLE_DETAIL = "/api/improveMyselfList/getHighQualityArticleInfo";
    public static final String ISSUE_DYNAMIC = "/api/article/insertArticleInfo";
    /**
     * Targets the updateArticleInfo path, not a separate delete path.
     */
    public static final String DELETE_DYNAMIC = "/api/article/updateArticleInfo";
    public static final String DYNAMIC_SEND_COMMENT = "/api/article/insertArticleReviews";
    public static final String DYNAMIC_SEND_ZAN = "/api/article/insertThumbUp";
    public static final String RECEIVE_COMMENT = "/api/article/getArticleList";
    public static final String RECEIVE_ZAN = "/api/article/getArticlePraiseList";
    public static final String GET_PARENT_PAGER_LIST = "/api/parentTestAssembly/getParentTestAssemblyList";
    public static final String GET_PARENT_PAGER_DETAIL = "/api/parentTestAssembly/getParentTestAssemblyDetail";
    /**
     * Points to an HTML page under /views rather than an /api endpoint. It ends with "?circleId=",
     * so the circle id is written directly after it: appending 42 gives a URL ending in
     * "dynamicSharing.html?circleId=42".
     */
    public static final String GET_DYNAMIC_SHARING = "/views/dynamicSharing/dynamicSharing.html?circleId=";
    public static final String UPDATE_HEAD_IMAGE = "/api/personal/updateHeadImage";
    public static final String COMMENT_LIST = "/api/article/getArticleReviewsListById";
    public static final String ZAN_LIST = "/api/article/getArticlePraiseListById";
    /**
     * Child-management paths share the personal prefix. APP_EXIST_STUDENT and
     * APP_EXIST_STUDENT_BY_ID_CARD are separate endpoints.
     */
    public static final String ADD_STUDENT = "/api/personal/addChildStudent";//添加新孩子
    public static final String BIND_STUDENT= "/api/personal/bindChild";//绑定学生
    public static final String GET_ADDED_STUDENT_LIST = "/api/personal/getAddPersonalInformationParent";//家长加子列表
    public static final String APP_EXIST_STUDENT = "/api/personal/appExistStudent";
    public static final String APP_EXIST_STUDENT_BY_ID_CARD = "/api/personal/appExistStudentByIdCard";

    public static final String GET_MYSCORE = "/api/studyWithFriend/selectSubjectType";//获取我的学科信息
    /**
     * Same string as GET_MYSCORE despite the different trailing label; both call
     * selectSubjectType.
     */
    public static final String GET_SUBJECT_TYPE = "/api/studyWithFriend/selectSubjectType";//获取指定孩子的学科信息
    public static final String GET_MYFRIENDS = "/api/studyWithFriend/selectFriends";//获取该孩子的朋友
    /**
     * Ends in selectRandomCompare, while GET_RANDOMSCORE below ends in
     * selectRandomCompareForPhone; they are distinct endpoints.
     */
    public static final String GET_HISSCORE = "/api/studyWithFriend/selectRandomCompare";//对比该孩子和我朋友的成绩
    public static final String GET_FRIENDSCORE = "/api/studyWithFriend/selectFriendCompareForPhone";//好友学科的分数
    public static final String GET_MYSCOREFIRST = "/api/studyWithFriend/selectMyScoreForPhone";//我的学科分数第一项
    public static final String GET_RANDOMSCORE = "/api/studyWithFriend/selectRandomCompareForPhone";//随机学生比较分数

    public static final String DELETE_FRIEND = "/api/huanxin/deleteFriend";

    /**
     * These three use the testReport prefix. The test and report paths below use the longer
     * testReportWechat prefix and are not interchangeable with them.
     */
    public static final String PRACTICE_LIST = "/api/testReport/getLittleTestReportList";//练习试卷列表
    public static final String PRACTICE_DETAIL_TITLE = "/api/testReport/getTestReportQue";//试卷标题
    public static final String PRACTICE_DETAIL_STUDENT_ANSWER = "/api/testReport/getTestReportQueAnswer";//获取学生的答题信息
    public static final String TEST_REPORT_LIST = "/api/testReportWechat/getTestReportList";//考试列表
    public static final String SEND_PAPER = "/api/parentTestAssembly/pushParentTestAssembly";//派发试卷
    public static final String TEST_SCORE_INFO = "/api/testReportWechat/getTestScoreInfo";//成绩信息
    /**
     * Identical to TEST_SCORE_INFO.
     */
    public static final String FORWARD_BACK_PARSING = "/api/testReportWechat/getTestScoreInfo";//成绩信息
    /**
     * TEST_REPORT_LIST, this constant and TEXT_REPORT_LIST further down all hold the same
     * getTestReportList path.
     */
    public static final String CLASS_REPORT_LIST = "/api/testReportWechat/getTestReportList";//班级报告考试列表
    public static final String HOMEWORK_KNOWLEDGE_INFO = "/api/testReportWechat/getHomeworkKnowledgeInfo";//作业/考试 知识点列表（各种图表）
    public static final String PRACTICE_DETAIL_QUESTION = "/api/testReportWechat/getTestReportDetailForStudent";//获取详细试卷题目
    /**
     * Identical to HOMEWORK_KNOWLEDGE_INFO.
     */
    public static final String TEXT_REPORT_DETAIL = "/api/testReportWechat/getHomeworkKnowledgeInfo";//文本报告详细
    public static final String GET_ALLSUBJECT_INFO = "/api/questionsManagement/getAllSubjectInfo";
    public static final String TEXT_REPORT_LIST = "/api/testReportWechat/getTestReportList";

    public static final String GET_CIRCLE_LIST= "/api/parentCircleList/parentCircleListInfo"; //家庭圈首页列表
    /**
     * Same string as CLASS_RANK_CHART higher up.
     */
    public static final String HOMEWORK_CLASS_RANK= "/api/correct/getHomeworkClassRank"; //作业班级排名
    public static final String HOMEWORK_REMARK= "/api/correct/getHomeworkRemark"; //评语
    public static final String HOMEWORK_DETAIL= "/api/correct/getHomeworkDetail"; //作业答案解析显示
    public static final String QUESTION_DETAIL= "/api/correct/getItemAnswerDetail"; //题目详情id
    /**
     * QUESTION_DETAIL and QUESTION_ANSWER both hold getItemAnswerDetail.
     */
    public static final String QUESTION_ANSWER= "/api/correct/getItemAnswerDetail"; //题目学生作答
    /**
     * Identical to HOMEWORK_DETAIL despite the different label.
     */
    public static final String QUESTION_STUDENT_ANSWER= "/api/correct/getHomeworkDetail"; //题目学生作答

    /**
     * Identical to HOMEWORK_REMARK.
     */
    public static final String REPORT_REMARK= "/api/correct/getHomeworkRemark"; //评语

    //消息
    public static final String SET_MESSAGE_RECEIVE = "/api/huanxin/changeGroupMessageFlg";//设置群消息接收状态

    /**
     * This and SET_MESSAGE_RECEIVE modify group settings under the same messaging prefix used for
     * friend and group membership.
     */
    public static final String SET_GROUP_NAME = "/api/huanxin/changeGroupName";//设置群名称

    /**
     * This is the only path under the carousel prefix.
     */
    public static final String GET_LIST_IMG_INFORMATION="/api/carousel/getListImgInformation";  //获取大图轮播信息

    /**
     * Uses the same messaging prefix as the friend, group and notice paths.
     */
    public static final String MESSAGE_COUNT="/api/huanxin/getAccessCount";  //获取未读消息数



}
