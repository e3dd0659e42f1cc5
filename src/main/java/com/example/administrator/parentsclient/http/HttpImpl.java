/*
 * Builds JSON requests for the parent client's server API and sends them asynchronously. Each
 * public method fills a request object, which is either a PostParams, a caller-supplied bean or a
 * JSONObject, and many add the logged-in user's uid, student number or school id read from
 * SharePreferenceUtil. It then serializes the object with a fresh Gson and posts it to one fixed
 * endpoint. Private helpers wrap OkHttpUtils' async calls in an HttpCallback that forwards
 * success, failure and network errors to the caller's HttpInterface, so every method returns at
 * once and results arrive later through that interface. A few methods skip the adapter and hand an
 * HttpCallback straight to OkHttpUtils: the file download, the multipart upload and
 * getSeriousLevel. Methods that call SharePreferenceUtil.getLoginInfo() dereference its result
 * directly, so they depend on login info being present when they run.
 */
package com.example.administrator.parentsclient.http;

import android.util.Log;

import com.example.administrator.parentsclient.bean.Request.AppExistStudentBean;
import com.example.administrator.parentsclient.bean.Request.CheckAccountExistBean;
import com.example.administrator.parentsclient.bean.Request.CheckSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Request.ExportKnowBean;
import com.example.administrator.parentsclient.bean.Request.GetAllScoreListBean;
import com.example.administrator.parentsclient.bean.Request.GetClassAndGradeTotleNumBean;
import com.example.administrator.parentsclient.bean.Request.GetCountExamQuestionsContentByStudentBean;
import com.example.administrator.parentsclient.bean.Request.GetCoursewareOrMicroCourseInfoListBean;
import com.example.administrator.parentsclient.bean.Request.GetExamErrQuestionBean;
import com.example.administrator.parentsclient.bean.Request.GetExamNameListBean;
import com.example.administrator.parentsclient.bean.Request.GetExamQuestionAnalysisNBean;
import com.example.administrator.parentsclient.bean.Request.GetExamQuestionAnalysisNewBean;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectNameBean;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectPaperPicPathBean;
import com.example.administrator.parentsclient.bean.Request.GetExamSubjectSubsectionBean;
import com.example.administrator.parentsclient.bean.Request.GetGradeScoreAvgBean;
import com.example.administrator.parentsclient.bean.Request.GetKnowWellKnowledgePointBean;
import com.example.administrator.parentsclient.bean.Request.GetKonwledgeVideoPathBean;
import com.example.administrator.parentsclient.bean.Request.GetMyScoreBean;
import com.example.administrator.parentsclient.bean.Request.GetOneSubjectInfoBean;
import com.example.administrator.parentsclient.bean.Request.GetProgressInfoBean;
import com.example.administrator.parentsclient.bean.Request.GetRateValueInfoListBean;
import com.example.administrator.parentsclient.bean.Request.GetScoreAverageBean;
import com.example.administrator.parentsclient.bean.Request.GetSecretPaperPictureBean;
import com.example.administrator.parentsclient.bean.Request.GetSubjectBean;
import com.example.administrator.parentsclient.bean.Request.GetSubjectScoringRateBean;
import com.example.administrator.parentsclient.bean.Request.GetTermNodusBean;
import com.example.administrator.parentsclient.bean.Request.GetWeChatKnowledgePointWarningBean;
import com.example.administrator.parentsclient.bean.Request.InsertMicroCourseCommentsBean;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.PostParams;
import com.example.administrator.parentsclient.bean.Request.RegisterBean;
import com.example.administrator.parentsclient.bean.Request.RegisterNewBean;
import com.example.administrator.parentsclient.bean.Request.SearchMicroCourseCommentsBean;
import com.example.administrator.parentsclient.bean.Request.SelectExamHistoryInfoBean;
import com.example.administrator.parentsclient.bean.Request.SelfDetection;
import com.example.administrator.parentsclient.bean.Request.SendSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Request.SetGroupNamePostParams;
import com.example.administrator.parentsclient.bean.Request.UpdatePasswordBean;
import com.example.administrator.parentsclient.bean.circle.AddorDeleteMemeberToGroupBean;
import com.example.administrator.parentsclient.bean.circle.PostMakeChat;
import com.example.administrator.parentsclient.bean.grade.ClassicCourseBean;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;
import com.example.administrator.parentsclient.bean.withothers.GetFreindScoreBean;
import com.example.administrator.parentsclient.bean.withothers.GetRandomScoreBean;
import com.example.administrator.parentsclient.interfaces.DownloadHttpInterface;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class keeps no per-instance state, so one instance can be shared or a new one made per call
 * without changing what is sent.
 */
public class HttpImpl {

    /**
     * Used only by getAchievementCurrencyInfo, which sends it as the roleCode; it is a String, so
     * Gson writes it as a quoted JSON string.
     */
    private static final String ACHIEVEMENTCURRENCY = "153";   //roleCode

    //GET请求
    private void get(String url, Map<String, String> mMap, final HttpInterface httpInterface) {

        // The query parameters in mMap go to OkHttpUtils.getAsyn. The anonymous HttpCallback runs
        // the base handler first and then the caller's interface, for each of the three outcomes.
        OkHttpUtils.getAsyn(url, mMap, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The base handler runs before the caller sees the response, and the raw response
                // string is passed on unparsed; decoding it is the caller's job.
                super.onSuccess(result);
                httpInterface.success(result);
            }

            @Override
            public void onFailure(int code, String error) {
                // Only the error text reaches HttpInterface.fail and the numeric code is dropped,
                // so callers can't branch on status codes. This holds for every wrapper in this
                // class.
                super.onFailure(code, error);
                httpInterface.fail(error);
            }

            @Override
            public void onNetConnectFailure() {
                // Connection-level failures go to netError, not fail, so a caller has to handle
                // both methods to cover every way a request can end without success.
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    private void get(String url, final HttpInterface httpInterface) {
        // This is the same adapter as the map overload, for a URL that already carries everything
        // the request needs.
        OkHttpUtils.getAsyn(url, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                httpInterface.success(result);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                httpInterface.fail(error);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }


    //POST请求
    private void postParam(String url, Map<String, String> params, final HttpInterface httpInterface) {

        // Hands params to OkHttpUtils.postAsyn as a key-value map instead of a JSON string; the
        // success, failure and network callbacks are forwarded the same way as in get.
        OkHttpUtils.postAsyn(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                httpInterface.success(result);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                httpInterface.fail(error);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    //POST请求
    private void postParamTag(String url, Map<String, String> params, final Object tag, final HttpInterface httpInterface) {

        // Works like postParam, but also passes tag to OkHttpUtils.postAsynTag together with the
        // request. getInGroupNikeName is the only method here that goes through this path.
        OkHttpUtils.postAsynTag(url, params, tag, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                httpInterface.success(result);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                httpInterface.fail(error);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    private void postBodyHeaders(String url, String body, Map<String, String> headers, final HttpInterface httpInterface) {

        // Posts a JSON string together with extra request headers through postAyncHeader. Each
        // public method that takes a headers map ends here and passes the map on unchanged.
        OkHttpUtils.postAyncHeader(url, body, headers, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                httpInterface.success(result);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                httpInterface.fail(error);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    private void postBody(String url, String body, final HttpInterface httpInterface) {

        // Posts a JSON string with no extra headers. Most endpoint methods below end here, right
        // after Gson has serialized their request object.
        OkHttpUtils.postAync(url, body, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                httpInterface.success(result);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                httpInterface.fail(error);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    private void postBody1(String url, String body, final HttpInterface httpInterface) {

        // Makes the same OkHttpUtils.postAync call with the same forwarding as postBody, so for
        // the same URL and body the caller sees the same events from either helper.
        OkHttpUtils.postAync(url, body, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                httpInterface.success(result);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                httpInterface.fail(error);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    private void postBodyDownloadFile(String url, String destFileDir, String destFileName, String body, final DownloadHttpInterface httpInterface) {

        // Asks OkHttpUtils.downloadAsynJsonFile to post body to url, with the destination
        // directory and file name supplied by the caller.
        OkHttpUtils.downloadAsynJsonFile(url, destFileDir, destFileName, body, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Success is reported together with destFileName, so a caller running several
                // downloads can tell which requested file the result belongs to.
                httpInterface.success(result, destFileName);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                httpInterface.fail(error);
            }

            @Override
            public void onProgress(long currentTotalLen, long totalLen) {
                // Progress goes only to the base handler; DownloadHttpInterface has no progress
                // method in this adapter, so callers of this path see no progress updates.
                super.onProgress(currentTotalLen, totalLen);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }

        });
    }

    public void downloadAsyncFile(String url, String destFileDir, String destFileName, HttpCallback callback) {
        // Hands the caller's HttpCallback straight to OkHttpUtils, so this caller overrides
        // HttpCallback itself instead of implementing HttpInterface.
        OkHttpUtils.downloadAsyncFile(url, destFileDir, destFileName, callback);

    }


    //试卷报告的列表
    public void getTestReportList(final HttpInterface httpInterface, int pageNum, int pageSize, int subjectId, String startTime, String endTime, Map<String, String> headers) {
        // pageNum and pageSize are sent exactly as the caller gives them. The student number and
        // school id come from stored login info, and useDis and testReportType are both fixed at
        // 0.
        PostParams params = new PostParams();
        params.setPageQuery(new PostParams.PageQuery(pageNum, pageSize));
        params.subjectId = subjectId;
        params.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        params.useDis = 0;
        params.startTime = startTime;
        params.endTime = endTime;
        params.schoolId = SharePreferenceUtil.getLoginInfo().getSchoolId();
        params.testReportType = 0;
        // A new Gson is made per call. With its default settings, fields left null on PostParams
        // are left out of the JSON, and the caller's headers travel alongside through
        // postBodyHeaders.
        String jsonString = new Gson().toJson(params);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/testReportWechat/getTestReportList", jsonString, headers, httpInterface);
    }

    //家长端 试卷报告 知识突破
    public void getTestScoreInfo(final HttpInterface httpInterface, int subjectId, String startTime, String endTime) {
        // Reads the student from login info and sends useDis 0 with the date range.
        // getForwardBackParsing posts to the same endpoint with useDis 1 and a student chosen by
        // the caller.
        PostParams params = new PostParams();
        params.subjectId = subjectId;
        params.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        params.useDis = 0;
        params.startTime = startTime;
        params.endTime = endTime;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReportWechat/getTestScoreInfo", jsonString, httpInterface);
    }

    public void getHomeworkStudentScore(final HttpInterface httpInterface, int homeworkId) {
        // Uses the logged-in student's id as studentId. getReportDetailScore hits the same
        // endpoint with the same two fields, but takes the student id from the caller.
        PostParams params = new PostParams();
        params.homeworkId = homeworkId;
        params.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getHomeworkStudentScore", jsonString, httpInterface);
    }

    /**
     * Takes a zero-based page and sends it one-based, with 15 rows per page, for the logged-in
     * student with useDis 0.
     */
    public void getHomeworkKnowledgeInfo(final HttpInterface httpInterface, int id,int subjectId, int page,String startTime,String endTime) {
        PostParams params = new PostParams();
        params.id = id;
        params.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        params.useDis = 0;
        params.subjectId = subjectId;
        params.startTime = startTime;
        params.endTime = endTime;
        // For example, page 0 becomes PageQuery(1, 15) and page 2 becomes PageQuery(3, 15). A
        // caller that already counts from 1 would therefore never request the first page.
        params.setPageQuery(new PostParams.PageQuery(page+1, 15));
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReportWechat/getHomeworkKnowledgeInfo", jsonString, httpInterface);
    }

    /**
     * Sends homeworktype, spelled with a lower-case t as the PostParams field is named, plus the
     * logged-in student. getQuestionDetail posts to the same endpoint without any student id.
     */
    public void getQuestionAnswer(final HttpInterface httpInterface, int homeworkId, int homeworkType) {
        PostParams params = new PostParams();
        params.homeworkId = homeworkId;
        params.homeworktype = homeworkType;
        params.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getItemAnswerDetail", jsonString, httpInterface);
    }


    /**
     * Same endpoint and fields as getQuestionStudentAnswer, except that the student id here is
     * read from login info instead of passed in.
     */
    public void getHomeworkDetail(final HttpInterface httpInterface, int homeworkId) {
        PostParams params = new PostParams();
        params.homeworkId = homeworkId;
        params.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getHomeworkDetail", jsonString, httpInterface);
    }

    /**
     * Fixes useDis at 0 for the logged-in student. getReportDetailRankChart posts to the same
     * endpoint but lets the caller choose both the student and useDis.
     */
    public void getHomeworkClassRank(final HttpInterface httpInterface, int subjectId) {
        PostParams params = new PostParams();
        params.subjectId = subjectId;
        params.useDis = 0;
        params.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getHomeworkClassRank", jsonString, httpInterface);
    }

    /**
     * Sends useDis 1, against 0 in getTestScoreInfo, and reads no stored login data, so any
     * student number can be passed in.
     */
    public void getForwardBackParsing(final HttpInterface httpInterface, int subjectId, String studentNo, String startTime, String endTime) {
        PostParams params = new PostParams();
        params.useDis = 1;
        params.subjectId = subjectId;
        params.studentNo = studentNo;
        params.startTime = startTime;
        params.endTime = endTime;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReportWechat/getTestScoreInfo", jsonString, httpInterface);

    }

    /**
     * Only studentNo is set. The overload taking GetClassAndGradeTotleNumBean posts to the same
     * endpoint with whatever fields that bean holds.
     */
    public void getClassAndGradeTotleNum(final HttpInterface httpInterface, String studentNo) {
        PostParams params = new PostParams();
        params.studentNo = studentNo;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getClassAndGradeTotleNum", jsonString, httpInterface);
    }

    /**
     * Shares its endpoint with getTestReportList, but sends testReportType 1 and useDis 1 and sets
     * no student, school, page or headers; only the date range varies between calls.
     */
    public void getTextReportList(final HttpInterface httpInterface, String startTime, String endTime) {
        PostParams params = new PostParams();
        params.useDis = 1;
        params.testReportType = 1;
        params.startTime = startTime;
        params.endTime = endTime;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReportWechat/getTestReportList", jsonString, httpInterface);
    }

    /**
     * Same endpoint as getHomeworkKnowledgeInfo, but every field comes from the caller, useDis
     * included, and no page query is attached.
     */
    public void getTextReportDetail(final HttpInterface httpInterface, int id, String studentNo, int subjectID, String startTime, String endTime, int useDis) {
        PostParams params = new PostParams();
        params.useDis = useDis;
        params.id = id;
        params.studentNo = studentNo;
        params.subjectId = subjectID;
        params.startTime = startTime;
        params.endTime = endTime;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReportWechat/getHomeworkKnowledgeInfo", jsonString, httpInterface);
    }


    /**
     * 获取作业详情里面的批语
     *
     * @param httpInterface
     * @param homeworkId
     */
    public void getHomeworkRemark(final HttpInterface httpInterface, int homeworkId) {
        // getReportDetailMark posts the same two fields to this endpoint, taking the student id
        // from the caller instead of from login info.
        PostParams params = new PostParams();
        params.homeworkId = homeworkId;
        params.studentId = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getHomeworkRemark", jsonString, httpInterface);
    }

    public void getTestSubjectInfo(final HttpInterface httpInterface) {
        // Sends a fixed studentNo and useDis 0 and reads nothing from login info, so the request
        // body is the same on every call.
        PostParams params = new PostParams();
        params.useDis = 0;
        params.studentNo = "S";
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReport/getTestSubjectInfo", jsonString, httpInterface);

    }


    public void getSecretPaperList(final HttpInterface httpInterface,long subjectId, int page) {
        // subjectId is a long in this method. The page is zero-based and goes out as page+1 with
        // 15 rows, so page 1 becomes PageQuery(2, 15).
        PostParams params = new PostParams();
        params.subjectId = subjectId;
        params.setPageQuery(new PostParams.PageQuery(page+1, 15));
        params.studentNo = SharePreferenceUtil.getLoginInfo().getStudentTeacherId();
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/secretPaper/getSecretPaperList", jsonString, httpInterface);
    }


    public void getSecretPaperPicture(final HttpInterface httpInterface,String paperPath) {
        // This overload posts only paperPath to the secret-paper endpoint. The
        // GetSecretPaperPictureBean overload further down posts to a different endpoint in the
        // recommended-resource group.
        PostParams params = new PostParams();
        params.paperPath = paperPath;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/secretPaper/getSecretPaperPicture", jsonString, httpInterface);

    }


    //好友模块部分
    public void getMyFriends(final HttpInterface httpInterface, String studentNoOne) {
        // The caller's student number is sent through setStudentNoOne; nothing is read from login
        // info, and the body goes out through postBody1.
        PostParams params = new PostParams();
        params.setStudentNoOne(studentNoOne);
        String jsonString = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/studyWithFriend/selectFriends",jsonString,httpInterface);

    }
    /**
     * 获取普通分数 （对比场景所有的成绩）
     * @param httpInterface
     * @param examCode
     * @param myselfNo
     * @param gradeId
     * @param schoolId
     * @param subjectType
     */
    public void getMyScore(final HttpInterface httpInterface, int examCode, String myselfNo, int gradeId, int schoolId, int subjectType){
        // schoolId becomes a String by concatenation, so 12 becomes "12", because setSchoolId on
        // PostParams takes a String. The other values are sent as given.
        PostParams params = new PostParams();
        params.setExamCode(examCode);
        params.setMyselfNo(myselfNo);
        params.setGradeId(gradeId);
        params.setSchoolId(schoolId+"");
        params.setSubjectType(subjectType);
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/studyWithFriend/selectSubjectType",jsonString,httpInterface);

    }
    /**
     * 获取历史分数 （对比场景所有的成绩）
     * @param httpInterface
     * @param examCode
     * @param myselfNo
     * @param gradeId
     * @param schoolId
     * @param subjectType
     */
    public void getHisScore(final HttpInterface httpInterface,int classId, int examCode, String myselfNo, int gradeId, int schoolId, int subjectType,String friendNo){
        // Adds classId and friendNo to the getMyScore fields and posts to the random-compare
        // endpoint. getFriendsScore and getRandomScore send similar data through their own beans,
        // which take schoolId as an int.
        PostParams params = new PostParams();
        params.setClassId(classId);
        params.setExamCode(examCode);
        params.setMyselfNo(myselfNo);
        params.setGradeId(gradeId);
        params.setSchoolId(schoolId+"");
        params.setSubjectType(subjectType);
        params.setFriendNo(friendNo);
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/studyWithFriend/selectRandomCompare",jsonString,httpInterface);

    }



    //智能练习模块的部分
    //获取智能练习的报告列表
    public void getInteractivePracticeList(final HttpInterface httpInterface, String studentNo, int subjectId, String startTime, String endTime, int pageNum,Map<String,String> headers) {
        // pageNum is used as given, unlike the zero-based pages of getHomeworkKnowledgeInfo. Each
        // page holds 10 rows, and the caller's headers go along with the request.
        PostParams params = new PostParams();
        params.studentNo = studentNo;
        params.subjectId = subjectId;
        params.startTime = startTime;
        params.endTime = endTime;
        params.pageQuery = new PostParams.PageQuery(pageNum, 10);
        String jsonString = new Gson().toJson(params);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/testReport/getLittleTestReportList", jsonString, headers, httpInterface);
    }
    //智能练习的标题
    public void getPracticeDetailTitleUrl(final HttpInterface httpInterface, int id) {
        // Only the report id is sent. getPracticeDetailStudentAnswer posts the same single-field
        // body to its own endpoint.
        PostParams params = new PostParams();
        params.id = id;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReport/getTestReportQue", jsonString, httpInterface);
    }
    //智能练习问题答案
    public void getPracticeDetailQuestionAnswer(final HttpInterface httpInterface, int id, String studentNo) {
        // Unlike the two practice calls next to it, this one also needs the student number and
        // posts to an endpoint in a different group.
        PostParams params = new PostParams();
        params.id = id;
        params.studentNo = studentNo;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReportWechat/getTestReportDetailForStudent", jsonString, httpInterface);
    }
    //智能练习的学生的答案
    public void getPracticeDetailStudentAnswer(final HttpInterface httpInterface, int id) {
        // Same single-id body as getPracticeDetailTitleUrl; only the endpoint differs.
        PostParams params = new PostParams();
        params.id = id;
        String jsonString = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/testReport/getTestReportQueAnswer", jsonString, httpInterface);
    }
    public void getClassReportList(final HttpInterface httpInterface,int subjectId,int schoolId,String studentNo,String start,String end,int pageNum,Map<String,String> headers){
        // schoolId goes out as a String, so 7 becomes "7". useDis is fixed at 1 and testReportType
        // at 0, and the student and school come from the caller rather than from login info.
        PostParams postParams = new PostParams();
        postParams.schoolId = schoolId + "";
        postParams.subjectId = subjectId;
        postParams.studentNo = studentNo;
        postParams.startTime = start;
        postParams.endTime = end;
        postParams.useDis = 1;
        postParams.testReportType = 0;
        // A page query is attached only when pageNum is above 0. For 0 or less, pageQuery keeps
        // whatever PostParams gives it by default.
        if (pageNum > 0) {
            postParams.pageQuery = new PostParams.PageQuery(pageNum, 10);
        }
        String classReportListBody = new Gson().toJson(postParams);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/testReportWechat/getTestReportList", classReportListBody, headers, httpInterface);
    }
    public void getReportDetailScore(final HttpInterface httpInterface,String studentId,int homeworkId){
        // Counterpart of getHomeworkStudentScore that takes the student from the caller: same
        // endpoint and same fields.
        PostParams postParams = new PostParams();
        postParams.studentId = studentId;
        postParams.homeworkId = homeworkId;
        String reportDetailScoreBody = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getHomeworkStudentScore", reportDetailScoreBody, httpInterface);
    }

    public void getReportDetailMark(final HttpInterface httpInterface,String studentId,int homeworkId){
        // Counterpart of getHomeworkRemark: same endpoint and same two fields, with a student id
        // passed in by the caller.
        PostParams postParams = new PostParams();
        postParams.studentId = studentId;
        postParams.homeworkId = homeworkId;
        String reportDetailMarkBody = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getHomeworkRemark", reportDetailMarkBody, httpInterface);
    }

    public void getReportDetailRankChart(final HttpInterface httpInterface,String studentId,int subjectId,int useDis){
        // Lets the caller set useDis, where getHomeworkClassRank always sends 0, as well as
        // choosing the student.
        PostParams postParams = new PostParams();
        postParams.studentId = studentId;
        postParams.subjectId = subjectId;
        postParams.useDis = useDis;
        String reportDetailRankChartBody = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getHomeworkClassRank", reportDetailRankChartBody, httpInterface);
    }
    public void getQuestionDetail(final HttpInterface httpInterface,int homeworkId,int homeworkType){
        // Same endpoint and homework fields as getQuestionAnswer, but no student id is attached.
        PostParams postParams = new PostParams();
        postParams.homeworkId = homeworkId;
        postParams.homeworktype = homeworkType;
        String pagerDetailQuestionBody = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getItemAnswerDetail", pagerDetailQuestionBody, httpInterface);
    }
    public void getQuestionStudentAnswer(final HttpInterface httpInterface,String studentId,int homeworkId){
        // Same endpoint as getHomeworkDetail, with the student id supplied by the caller.
        PostParams postParams = new PostParams();
        postParams.studentId = studentId;
        postParams.homeworkId = homeworkId;
        String questionStuAnswerBody = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/correct/getHomeworkDetail", questionStuAnswerBody, httpInterface);
    }



    /**
     * Icon type 0 and icon business type 2 are fixed here. The four-argument overload posts to the
     * same endpoint with icon values chosen by the caller.
     */
    public void getSubjectList(final HttpInterface httpInterface,String studentNo,String examId){
        PostParams postParams = new PostParams();
        postParams.studentNo = studentNo;
        // examId is copied only when StringUtil.isNotEmpty(examId, true) holds; when that check
        // fails, examId keeps its PostParams default.
        if (StringUtil.isNotEmpty(examId, true)) {
            postParams.examId = examId;
        }
        postParams.iconType = 0;
        postParams.iconBusinessType = 2;
        String addWorkSubjectBody = new Gson().toJson(postParams);
        postBody1("http://portal.example/mic_cloud_wechat/api/homeworkI/getSubjectList", addWorkSubjectBody, httpInterface);
    }

    public void login(final HttpInterface httpInterface,LoginBean loginBean){
        // The LoginBean goes out exactly as Gson serializes it; no stored login data is added to
        // it.
        String jsonString = new Gson().toJson(loginBean);
        postBody("http://portal.example/mic_cloud_wechat/api/user/appLogin",jsonString,httpInterface);
    }
    public void getSubjectResult(final HttpInterface httpInterface,GetSubjectBean getSubjectBean){
        // Posts to the same endpoint as getExamSubjectName, but with a GetSubjectBean body.
        String jsonString = new Gson().toJson(getSubjectBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getExamSubjectName",jsonString,httpInterface);
    }

    //获取我参与的群的数据
    public void getGroupsData(final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        // Only the stored uid is sent, so the group list depends entirely on who is logged in.
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());

        String getGroupsDataBody = new Gson().toJson(postParams);

        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/getGroups", getGroupsDataBody, httpInterface);
    }
    //获取通讯录数据
    public void getAddresssListData(final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        // Sends only the stored uid, like getGroupsData, but through postBody1 to the contacts
        // endpoint.
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());

        String getAddressListDataBody = new Gson().toJson(postParams);

        postBody1("http://portal.example/mic_cloud_wechat/api/huanxin/getAllContacts", getAddressListDataBody, httpInterface);
    }
    //重新设置群名称
    public void setGroupName(String groupId, String groupNameNew, final HttpInterface httpInterface) {
        // Uses its own SetGroupNamePostParams type. The uid comes from login info, and the group
        // id and new name come from the caller.
        SetGroupNamePostParams postParams = new SetGroupNamePostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setGroupId(groupId);
        postParams.setGroupNameNew(groupNameNew);

        String setGroupNameBody = new Gson().toJson(postParams);

        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/changeGroupName", setGroupNameBody, httpInterface);
    }

    public void MakeGroupChat(final HttpInterface httpInterface, PostMakeChat postParams) {
        // The serialized PostMakeChat is logged at error level under the tag DB before posting, so
        // the whole request body appears in the log.
        String makeGroupChatPostBody = new Gson().toJson(postParams);
        Log.e("DB", "创建群聊发送的JSon串为" + makeGroupChatPostBody);
        postBody1("http://portal.example/mic_cloud_wechat/api/huanxin/createGroup", makeGroupChatPostBody, httpInterface);
    }

    public void getGroupInfo(String groupId, final HttpInterface httpInterface) {
        // Builds the body with JSONObject instead of Gson, and reads uid through
        // SharePreferenceUtil.getUid() rather than getLoginInfo().
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("uid", SharePreferenceUtil.getUid());
            jsonObj.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObj.toString();

        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/getGroupInfo", json, httpInterface);
    }

    public void LeaveGroupRequest(String groupId, final HttpInterface httpInterface) {
        // The group id from the caller and the stored uid are the only fields; the request is
        // posted as soon as the method is called.
        PostParams postParams = new PostParams();
        postParams.setGroupId(groupId);
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());

        String leaveGroupPostBody = new Gson().toJson(postParams);

        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/leaveGroup", leaveGroupPostBody, httpInterface);
    }

    public void SetGroupMessageReceive(int messageFlg, String groupid, final HttpInterface httpInterface) {
        // messageFlg is passed through untouched; this method does not check which values it may
        // take.
        PostParams postParams = new PostParams();
        postParams.setMessageFlg(messageFlg);
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setGroupId(groupid);

        String setMessageReceivePostBody = new Gson().toJson(postParams);

        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/changeGroupMessageFlg", setMessageReceivePostBody, httpInterface);
    }


    public void getFriendListForAddGroup(String groupId, final HttpInterface httpInterface) {
        // Same JSONObject-built uid and groupId body as getGroupInfo, sent to the endpoint that
        // lists friends for adding to a group.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("uid", SharePreferenceUtil.getUid());
            jsonObj.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObj.toString();

        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/getFriendListForAddGroup", json, httpInterface);
    }

    public void addMemeberToGroup(AddorDeleteMemeberToGroupBean addorDeleteMemeberToGroupBean, final HttpInterface httpInterface) {


        // The caller's bean is serialized as is. deleteMemeberFromGroup uses the same bean type
        // with the opposite endpoint.
        String postBody = new Gson().toJson(addorDeleteMemeberToGroupBean);

        // The local String shadows the postBody method name, but Java keeps variable and method
        // names apart, so this call still resolves to the helper method.
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/addMemeberToGroup", postBody, httpInterface);
    }

    public void deleteMemeberFromGroup(AddorDeleteMemeberToGroupBean addorDeleteMemeberToGroupBean, final HttpInterface httpInterface) {

        String postBody = new Gson().toJson(addorDeleteMemeberToGroupBean);


        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/deleteMemeberFromGroup", postBody, httpInterface);
    }



    public void getPayRecordList(final HttpInterface httpInterface) {
        // Sends the stored uid and the stored student id, the latter through setStudent_no.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setStudent_no(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/weixinpay/purchaseHistory", boby, httpInterface);
    }


    public void getChooseVipList(final HttpInterface httpInterface) {

        // Sends only the stored uid.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/weixinpay/getMaxTermInfo", boby, httpInterface);
    }

    public void getAddedStudentList(final HttpInterface httpInterface) {
        // This call and the other personal-information calls set the uid through setuId, while the
        // group, notice and article calls use setUid; the two are separate setters on PostParams.
        PostParams params = new PostParams();
        params.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/personal/getAddPersonalInformationParent", boby, httpInterface);
    }

    //添加学生
    public void addStudent(final HttpInterface httpInterface, String school_key, String userId, String username, String pwd, String idCard, int method) {
        // appFlag is fixed to "P", and the student name and school id come from the caller,
        // whatever the method value is.
        PostParams parmas = new PostParams();
        parmas.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        parmas.setSchoolId(school_key);
        parmas.setStudentName(username);
        parmas.setAppFlag("P");
        // When method is 0, userId becomes school_key followed by userId, so "12" and "345" give
        // "12345", and the password is added. When method is 1, only the id card is sent. Any
        // other value sends neither.
        if (method == 0) {
            parmas.setUserId(school_key + userId);
            parmas.setPwd(pwd);
        } else if (method == 1) {
            parmas.setStudentIdCard(idCard);
        }

        String boby = new Gson().toJson(parmas);
        postBody("http://portal.example/mic_cloud_wechat/api/personal/addChildStudent", boby, httpInterface);
    }

    //切换绑定孩子所用的所有学校
    public void chooseSchool(final HttpInterface httpInterface) {
        // Posts an empty PostParams, so the server receives only what PostParams serializes by
        // default.
        PostParams params = new PostParams();
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/user/getSchoolList", boby, httpInterface);
    }

    public void bindStudent(final HttpInterface httpInterface, String xjh, String situdent_id_card) {
        // The xjh value is sent as userId with no school prefix, unlike method 0 of addStudent,
        // and the id card goes along with it.
        PostParams params = new PostParams();
        params.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        params.setUserId(xjh);
        params.setStudentIdCard(situdent_id_card);
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/personal/bindChild", boby, httpInterface);
    }

    //获取学生的详细信息
    public void updateStudentInfo(final HttpInterface httpInterface) {
        // Sends only the stored uid, through setUid rather than setuId.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/user/appUserInfo", boby, httpInterface);
    }

    //修改性别
    public void changeSex(final HttpInterface httpInterface, String selectGender) {
        // Sends only the uid and the gender string to the general personal-information update
        // endpoint.
        PostParams postParams = new PostParams();
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setSex(selectGender);

        String body = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/personal/updatePersonalInformation", body, httpInterface);
    }

    public void updateHeadImage(final HttpInterface httpInterface, String base) {
        // The caller's base string goes into imgeFile, next to the uid, through the
        // personal-information setters.
        PostParams postParams = new PostParams();
        postParams.setImgeFile(base);
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setHeadImageUrl("");

        String body = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/personal/updateHeadImage", body, httpInterface);
    }

    //修改密码
    public void getModifyPassword(final HttpInterface httpInterface, String oldPwd, String newPwd) {
        // Sends both the uid and the stored user id, the latter as userUid, along with the old and
        // new passwords exactly as given.
        PostParams postParams = new PostParams();
        postParams.setuId(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setUserUid(SharePreferenceUtil.getLoginInfo().getUserId());
        postParams.setOldPwd(oldPwd);
        postParams.setNewPwd(newPwd);

        String body = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/personal/modifyPassword/", body, httpInterface);
    }

    /**
     * alipay pay
     */
    public void alipayPay(final HttpInterface httpInterface, String reserveOne, int mon) {
        // reserveOne is sent as total_fee and mon as maxTerm. wechatPay sends the same body to a
        // different payment endpoint.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setTotal_fee(reserveOne);
        params.setMaxTerm(mon);
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/weixinpay/aliPay", boby, httpInterface);
    }


    public void wechatPay(final HttpInterface httpInterface, String reserveOne, int mon) {
        // Same body as alipayPay, with total_fee from reserveOne and maxTerm from mon; only the
        // endpoint differs.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setTotal_fee(reserveOne);
        params.setMaxTerm(mon);
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/weixinpay/uniformorderApp", boby, httpInterface);
    }


    //消息中心模块
    //noticeList
    public void noticeList(final HttpInterface httpInterface) {
        // Sends only the stored uid to fetch the notice list.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/getNoticeList", boby, httpInterface);
    }


    //noticeListDelete
    public void noticeListDelete(final HttpInterface httpInterface, String checkId) {
        // Only the notice check id is sent; no uid is attached, so deletion is keyed on that id
        // alone.
        PostParams params = new PostParams();
        params.setNoticeCheckId(checkId);
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/deleteNoticeByKey", boby, httpInterface);
    }

    public void updateNoticeReadStatus(final HttpInterface httpInterface, String noticeId) {

        // The caller's noticeId is sent as noticeKey, together with the uid and school id from
        // login info.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setNoticeKey(noticeId);
        params.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/updateNoticeCheckFlg", boby, httpInterface);
    }

    public void updateScoreMoney(final HttpInterface httpInterface) {
        // Sends only the stored uid.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/achievementCurrency/getShowAchievementCurrency", boby, httpInterface);
    }

    public void getCircleListPost(final HttpInterface httpInterface, String showFlag, String pageNum) {

        // showFlag and pageNum stay Strings and are sent unchanged.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        // The stored class id is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here and no request is sent.
        params.setClassId(Integer.parseInt(SharePreferenceUtil.getLoginInfo().getClassId()));
        params.setShowFlag(showFlag);
        params.setPageNum(pageNum);
        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/parentCircleList/parentCircleListInfo", boby, httpInterface);
    }

    public void getZanList(final HttpInterface httpInterface, String articleInfoId, String pageNum, String pageSize) {
        // Paging arrives as Strings and goes out unchanged, for example "1" and "20".
        // getCommentList builds the same body for the review list.
        PostParams params = new PostParams();
        params.setArticleInfoId(articleInfoId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);

        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/article/getArticlePraiseListById", boby, httpInterface);
    }

    public void getCommentList(final HttpInterface httpInterface, String articleInfoId, String pageNum, String pageSize) {
        // Same three-field body as getZanList, posted to the article review list endpoint.
        PostParams params = new PostParams();
        params.setArticleInfoId(articleInfoId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);

        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/article/getArticleReviewsListById", boby, httpInterface);
    }

    public void sendComment(final HttpInterface httpInterface, String articleInfoId, String send_text, String discussant,Map<String, String> headers) {
        // discussant is optional. The three-argument overload passes null, and a default Gson
        // leaves null fields out of the JSON.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        params.setArticleInfoId(articleInfoId);
        params.setComment(send_text);
        params.setDiscussant(discussant);

        String boby = new Gson().toJson(params);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/article/insertArticleReviews", boby, headers, httpInterface);
    }

    public void sendComment(final HttpInterface httpInterface, String articleInfoId, String send_text,Map<String, String> headers) {
       // Delegates with a null discussant, so the serialized comment carries no discussant field.
       sendComment(httpInterface,articleInfoId,send_text,null,headers);
    }

    public void sendZan(final HttpInterface httpInterface, String articleInfoId,Map<String, String> headers) {
        // Sends uid and school id from login info plus the article id, with the caller's headers.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        params.setArticleInfoId(articleInfoId);

        String boby = new Gson().toJson(params);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/article/insertThumbUp", boby, headers, httpInterface);
    }


    public void deleteDynamic(final HttpInterface httpInterface, String articleInfoId) {
        // Posts the uid and article id to the article update endpoint.
        PostParams postParams = new PostParams();
        postParams.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setArticleInfoId(articleInfoId);
        String body = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/article/updateArticleInfo", body, httpInterface);
    }

    public void getSearchListData(final HttpInterface httpInterface, String searchInputTextStr) {
        // The search text is sent as searchStr next to the stored uid.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setSearchStr(searchInputTextStr);

        String body = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/getUserList", body, httpInterface);
    }

    public void sendFriendAsk(final HttpInterface httpInterface, String friendUid, String validationMessage) {
        // Reads the school id through SharePreferenceUtil.getSchoolId() while the uid comes from
        // getLoginInfo(). validationMessage is sent as message.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setSchoolId(SharePreferenceUtil.getSchoolId());
        params.setFriendUid(friendUid);
        params.setMessage(validationMessage);

        String body = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/sendFriendAsk", body, httpInterface);
    }

    public void getFriendRequest(final HttpInterface httpInterface, String pageSize, String pageNum) {
        // Takes pageSize before pageNum, the reverse of getZanList and getCommentList, so callers
        // have to pass the arguments in that order.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);

        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/getFriendAskList", boby, httpInterface);
    }

    public void agreeRequest(final HttpInterface httpInterface, String friendUid, String friendValidationInfoId) {
        // Sends the stored uid, the friend's uid and the id of the validation record being
        // accepted.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setFriendUid(friendUid);
        params.setFriendValidationInfoId(friendValidationInfoId);

        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/confirmAddFirend", boby, httpInterface);
    }

    public void friendRequestDelete(final HttpInterface httpInterface, String friendValidationInfoId) {
        // Only the validation record id is sent; no uid is attached.
        PostParams params = new PostParams();
        params.setFriendValidationInfoId(friendValidationInfoId);

        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/deleteFriendAsk", boby, httpInterface);
    }

    public void getArticleDetailedInfo(final HttpInterface httpInterface, String articleInfoId) {
        // The viewer's stored uid is sent as createUser, not as uid.
        PostParams params = new PostParams();
        params.setCreateUser(SharePreferenceUtil.getLoginInfo().getUid());
        params.setArticleInfoId(articleInfoId);

        String body = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/article/getArticleDetailedInfo", body, httpInterface);
    }


    public void getReceiveComment(final HttpInterface httpInterface, String pageNum) {
        // Sends the stored uid and the page number as a String.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setPageNum(pageNum);

        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/article/getArticleList", boby, httpInterface);
    }

    public void getReceiveZan(final HttpInterface httpInterface, String pageNum) {
        // Same uid and page body as getReceiveComment, posted to the praise list endpoint.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setPageNum(pageNum);

        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/article/getArticlePraiseList", boby, httpInterface);
    }

    public void recentlyDynamic(final HttpInterface httpInterface, String friendUid) {
        // Identical body and endpoint to getUserInfo: the stored uid plus the other user's id as
        // friendUid.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setFriendUid(friendUid);

        String body = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/user/getFriendInfo", body, httpInterface);
    }

    public void getUserInfo(final HttpInterface httpInterface, String uid) {
        // The looked-up user's id goes in friendUid, and the caller's own uid comes from login
        // info.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setFriendUid(uid);

        String body = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/user/getFriendInfo", body, httpInterface);
    }

    public void getPersonalDynamic(final HttpInterface httpInterface, String friendUid, int friendFlag, String pageNum) {
        // friendFlag is an int and pageNum a String, and both are sent as given.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setFriendUid(friendUid);
        params.setFriendFlag(friendFlag);
        params.setPageNum(pageNum);

        String body = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/user/getFriendArticleInfo", body, httpInterface);
    }

    public void deleteFriend(final HttpInterface httpInterface, String friend_id) {
        // friend_id is sent as friendUid next to the stored uid.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        params.setFriendUid(friend_id);

        String body = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/deleteFriend", body, httpInterface);

    }

    public void messageCount(final HttpInterface httpInterface) {
        // Sends only the stored uid.
        PostParams params = new PostParams();
        params.setUid(SharePreferenceUtil.getLoginInfo().getUid());

        String boby = new Gson().toJson(params);
        postBody("http://portal.example/mic_cloud_wechat/api/huanxin/getAccessCount", boby, httpInterface);
    }

    public void sendSmsVerifyCode(final HttpInterface httpInterface, SendSmsVerifyCodeBean sendSmsVerifyCodeBean) {
        // The caller's bean is sent unchanged; no login data is added.
        String boby = new Gson().toJson(sendSmsVerifyCodeBean);
        postBody("http://portal.example/mic_cloud_wechat/api/user/sendSmsVerifyCode", boby, httpInterface);
    }

    public void checkSmsVerifyCode(final HttpInterface httpInterface, CheckSmsVerifyCodeBean checkSmsVerifyCodeBean) {
        // The caller's bean is sent unchanged to the verification endpoint.
        String boby = new Gson().toJson(checkSmsVerifyCodeBean);
        postBody("http://portal.example/mic_cloud_wechat/api/user/checkSmsVerifyCode", boby, httpInterface);
    }

    public void register(final HttpInterface httpInterface, RegisterBean registerBean) {
        // register and registerNewByIdCard post to the same endpoint; only the bean type differs,
        // so RegisterBean or RegisterNewBean decides the JSON fields.
        String boby = new Gson().toJson(registerBean);
        postBody("http://portal.example/mic_cloud_wechat/api/user/register", boby, httpInterface);
    }

    public void registerNewByIdCard(final HttpInterface httpInterface, RegisterNewBean registerNewBean) {
        // Same endpoint as register, with RegisterNewBean's fields.
        String boby = new Gson().toJson(registerNewBean);
        postBody("http://portal.example/mic_cloud_wechat/api/user/register", boby, httpInterface);
    }

    public void appExistStudentByIdCard(final HttpInterface httpInterface, AppExistStudentBean appExistStudentBean) {
        // Same bean type as appExistStudent but a different endpoint, selected by which method is
        // called.
        String boby = new Gson().toJson(appExistStudentBean);
        postBody("http://portal.example/mic_cloud_wechat/api/personal/appExistStudentByIdCard", boby, httpInterface);
    }

    public void appExistStudent(final HttpInterface httpInterface, AppExistStudentBean appExistStudentBean) {
        // Posts AppExistStudentBean to the plain existence check endpoint.
        String boby = new Gson().toJson(appExistStudentBean);
        postBody("http://portal.example/mic_cloud_wechat/api/personal/appExistStudent", boby, httpInterface);
    }

    public void getExamErrQuestion(final HttpInterface httpInterface, GetExamErrQuestionBean getExamErrQuestionBean) {
        // From here on, many methods only serialize the caller's bean with Gson and post it; the
        // bean alone decides the JSON fields.
        String boby = new Gson().toJson(getExamErrQuestionBean);
        postBody("http://portal.example/mic_cloud_wechat/api/transcript/getExamErrQuestion", boby, httpInterface);
    }

    public void selectExamHistoryInfo(final HttpInterface httpInterface, SelectExamHistoryInfoBean selectExamHistoryInfoBean) {
        String boby = new Gson().toJson(selectExamHistoryInfoBean);
        postBody("http://portal.example/mic_cloud_wechat/api/examScoreHistory/selectExamHistoryInfo", boby, httpInterface);
    }

    public void selectExamHistoryListInfo(final HttpInterface httpInterface, SelectExamHistoryInfoBean selectExamHistoryInfoBean) {
        // Same endpoint and body as selectExamHistoryInfo, sent through postBody1 instead of
        // postBody.
        String boby = new Gson().toJson(selectExamHistoryInfoBean);
        postBody1("http://portal.example/mic_cloud_wechat/api/examScoreHistory/selectExamHistoryInfo", boby, httpInterface);
    }

    public void getWeChatKnowledgePointWarning(final HttpInterface httpInterface, GetWeChatKnowledgePointWarningBean getWeChatKnowledgePointWarningBean) {
        String boby = new Gson().toJson(getWeChatKnowledgePointWarningBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getWeChatKnowledgePointWarning", boby, httpInterface);
    }

    public void getExamSubjectName(final HttpInterface httpInterface, GetExamSubjectNameBean getExamSubjectNameBean) {
        // Same endpoint as getSubjectResult, with a GetExamSubjectNameBean body.
        String boby = new Gson().toJson(getExamSubjectNameBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getExamSubjectName", boby, httpInterface);
    }

    public void getExamNameList(final HttpInterface httpInterface, GetExamNameListBean getExamNameListBean) {
        String boby = new Gson().toJson(getExamNameListBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getExamNameList", boby, httpInterface);
    }

    public void getAllScoreList(final HttpInterface httpInterface, GetAllScoreListBean getAllScoreListBean, Map<String, String> headers) {
        // The only bean pass-through in this group that sends headers as well.
        String boby = new Gson().toJson(getAllScoreListBean);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/subjectsReport/getAllScoreList", boby, headers, httpInterface);
    }

    public void getOneSubjectInfo(final HttpInterface httpInterface, GetOneSubjectInfoBean getOneSubjectInfoBean) {
        String boby = new Gson().toJson(getOneSubjectInfoBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getOneSubjectInfo", boby, httpInterface);
    }

    public void getExamSubjectSubsection(final HttpInterface httpInterface, GetExamSubjectSubsectionBean getExamSubjectSubsectionBean) {
        String boby = new Gson().toJson(getExamSubjectSubsectionBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getExamSubjectSubsection", boby, httpInterface);
    }

    public void getSubjectScoringRate(final HttpInterface httpInterface, GetSubjectScoringRateBean getSubjectScoringRateBean) {
        String boby = new Gson().toJson(getSubjectScoringRateBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getSubjectScoringRate", boby, httpInterface);
    }

    public void getScoreAverage(final HttpInterface httpInterface, GetScoreAverageBean getScoreAverageBean) {
        String boby = new Gson().toJson(getScoreAverageBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getScoreAverage", boby, httpInterface);
    }

    public void getTermNodus(final HttpInterface httpInterface, GetTermNodusBean getTermNodusBean) {
        String boby = new Gson().toJson(getTermNodusBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getTermNodus", boby, httpInterface);
    }

    public void getKnowWellKnowledgePoint(final HttpInterface httpInterface, GetKnowWellKnowledgePointBean getKnowWellKnowledgePointBean) {
        String boby = new Gson().toJson(getKnowWellKnowledgePointBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getKnowWellKnowledgePoint", boby, httpInterface);
    }

    /**
     * Posts to the same endpoint as the other getSubjectList, with icon values from the caller and
     * no examId.
     */
    public void getSubjectList(String studentNo, int iconType, int iconBusinessType, final HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        postParams.studentNo = studentNo;
        postParams.setIconType(iconType);
        postParams.setIconBusinessType(iconBusinessType);
        String getGradeSubjectBody = new Gson().toJson(postParams);
        postBody1("http://portal.example/mic_cloud_wechat/api/homeworkI/getSubjectList", getGradeSubjectBody, httpInterface);
    }

    public void getLosePointList(int subjectId, String xsxjh, final HttpInterface httpInterface) {
        // Posts only subjectId and xsxjh, with no login data.
        PostParams postParams = new PostParams();
        postParams.setSubjectId(subjectId);
        postParams.setXsxjh(xsxjh);
        String getSimpleKnowledgeBody = new Gson().toJson(postParams);
        postBody1("http://portal.example/mic_cloud_wechat/api/selfDetection/getTopKnowledgeInfo", getSimpleKnowledgeBody, httpInterface);

    }


    public void getDetailKnowledge(final HttpInterface httpInterface, int subjectId, List<SelfDetection> knowledgeListParams, String xsxjh, String papertype, int schoolid) {
        // xsxjh is sent as studentNo here. Gson writes the SelfDetection list as a JSON array, so
        // an empty list gives [] and a null list is left out.
        PostParams postParams = new PostParams();
        postParams.setSubjectId(subjectId);
        postParams.setSchoolId("" + schoolid);
        postParams.setStudentNo(xsxjh);
        postParams.setPaperType(papertype);
        postParams.setKnowledgeListParams(knowledgeListParams);
        String getDetailKnowledgeBody = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/selfDetection/getSelfDetectionInfo", getDetailKnowledgeBody, httpInterface);
    }


    //学习统计和练习统计。
    public void getLearnStatistics(String studentNo, int classId, int schoolId, String startTime, String endTime, final HttpInterface httpInterface) {
        // The body is logged at info level before posting. schoolId is sent as a String, so 5
        // becomes "5".
        PostParams postParams = new PostParams();
        postParams.setStudentNo(studentNo);
        postParams.setClassId(classId);
        postParams.setSchoolId("" + schoolId);
        postParams.setStartTime(startTime);
        postParams.setEndTime(endTime);

        String learnStatisticsBody = new Gson().toJson(postParams);
        Log.i("getLearnStatistics",learnStatisticsBody);
        postBody1("http://portal.example/mic_cloud_wechat/api/learnAndExercise/getLearnStatistics", learnStatisticsBody, httpInterface);
    }

    public void getExerciseStatistics(String studentNo,int classId,int schoolId,String startTime,String endTime,Map<String,String> headers,final HttpInterface httpInterface) {

        // Same fields as getLearnStatistics. The differences are the endpoint and the headers map.
        PostParams postParams = new PostParams();
        postParams.setStudentNo(studentNo);
        postParams.setClassId(classId);
        postParams.setSchoolId("" + schoolId);
        postParams.setStartTime(startTime);
        postParams.setEndTime(endTime);

        String exerciseStatisticsBody = new Gson().toJson(postParams);
        Log.i("getExerciseStatistics",exerciseStatisticsBody);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/learnAndExercise/getExerciseStatistics", exerciseStatisticsBody,headers, httpInterface);
    }


    public void getExamSubjectPaperPicPath(final HttpInterface httpInterface, GetExamSubjectPaperPicPathBean getExamSubjectPaperPicPathBean) {
        // The bean goes out unchanged to the paper picture path endpoint.
        String boby = new Gson().toJson(getExamSubjectPaperPicPathBean);
        postBody("http://portal.example/mic_cloud_wechat/api/scoreReport/getExamSubjectPaperPicPath", boby, httpInterface);
    }


    public void getMyScore(final HttpInterface httpInterface, GetMyScoreBean getMyScoreBean) {
        // Posts to a different endpoint from the seven-argument getMyScore, despite the shared
        // name.
        String jsonString = new Gson().toJson(getMyScoreBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getMyScore",jsonString,httpInterface);
    }

    public void getExamQuestionAnalysisNew(final HttpInterface httpInterface, GetExamQuestionAnalysisNewBean getExamQuestionAnalysisNewBean) {
        String jsonString = new Gson().toJson(getExamQuestionAnalysisNewBean);
        postBody("http://portal.example/mic_cloud_wechat/api/examQuestionAnalysis/getExamQuestionAnalysisNew",jsonString,httpInterface);
    }

    public void sendPaper(String testAssemblyName, String school_key, String userId, String subjectId, String fullMarks, List<SendPaperBean.TestAssemblyInfoListBean> testAssemblyInfoList, String paper_type,Map<String, String> headers,final HttpInterface httpInterface) {
        // testAssemblyName becomes paperTitle, userId becomes studentNo, and uid comes from
        // SharePreferenceUtil.getUid(). subjectId and fullMarks stay Strings.
        SendPaperBean bean = new SendPaperBean();
        bean.setPaperTitle(testAssemblyName);
        bean.setSchoolId(school_key);
        bean.setStudentNo(userId);
        bean.setSubjectId(subjectId);
        bean.setUid(SharePreferenceUtil.getUid());
        bean.setTestAssemblyInfoList(testAssemblyInfoList);
        bean.setPaperType(paper_type);
        bean.setFullMarks(fullMarks);
        String jsonString = new Gson().toJson(bean);
        // The full JSON, including the question list, is logged at error level before sending.
        Log.e("HttpImpl", jsonString);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/parentTestAssembly/pushParentTestAssembly", jsonString,headers, httpInterface);
    }


    public void getMyScoreFirst(int examCode, String mySelfNo,  int schoolId, int subjectType,final HttpInterface httpInterface) {
        // Like the seven-argument getMyScore but without gradeId, and posted through postBody1 to
        // its own endpoint; schoolId is sent as a String.
        PostParams params = new PostParams();
        params.setExamCode(examCode);
        params.setMyselfNo(mySelfNo);
        params.setSchoolId(schoolId+"");
        params.setSubjectType(subjectType);
        String boby = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/studyWithFriend/selectMyScoreForPhone", boby, httpInterface);
    }

    public void getParentPagerDetail(final HttpInterface httpInterface,String parentPaperPushId,String paperId,String handleNo){
        // handleNo is sent as studentNo, next to the push id and paper id.
        PostParams params = new PostParams();
        params.parentPaperPushId = parentPaperPushId;
        params.paperId = paperId;
        params.studentNo = handleNo;
        String boby = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/parentTestAssembly/getParentTestAssemblyDetail", boby, httpInterface);
    }

    public void getFriendsScore(int classId, int examCode, int gradeId, String mySelfNo, int schoolId, int subjectType,String friendNo, final HttpInterface httpInterface){
        // GetFreindScoreBean takes schoolId as an int, so no String conversion happens here,
        // unlike getMyScoreFirst.
        GetFreindScoreBean mode = new GetFreindScoreBean();
        mode.setClassId(classId);
        mode.setExamCode(examCode);
        mode.setFriendNo(friendNo);
        mode.setGradeId(gradeId);
        mode.setMyselfNo(mySelfNo);
        mode.setSchoolId(schoolId);
        mode.setSubjectType(subjectType);
        String boby = new Gson().toJson(mode);
        postBody1("http://portal.example/mic_cloud_wechat/api/studyWithFriend/selectFriendCompareForPhone", boby, httpInterface);
    }

    public void getRandomScore(int classId, int examCode, int gradeId, String mySelfNo, int schoolId, int subjectType, final HttpInterface httpInterface){
        // Same as getFriendsScore without friendNo, using GetRandomScoreBean and the
        // random-compare endpoint.
        GetRandomScoreBean mode = new GetRandomScoreBean();
        mode.setClassId(classId);
        mode.setExamCode(examCode);
        mode.setGradeId(gradeId);
        mode.setMyselfNo(mySelfNo);
        mode.setSchoolId(schoolId);
        mode.setSubjectType(subjectType);
        String boby = new Gson().toJson(mode);
        postBody1("http://portal.example/mic_cloud_wechat/api/studyWithFriend/selectRandomCompareForPhone", boby, httpInterface);
    }

    public void getParentPagerList(final HttpInterface httpInterface,String handleNo,int paperType,int pageNum){
        // All five getParentPagerList overloads post to one endpoint with 10 rows per page and
        // pageNum as given. paperType is turned into text, so 3 becomes "3", and the overloads
        // differ only in which filters they add.
        PostParams params = new PostParams();
        params.studentNo = handleNo;
        params.paperType = "" + paperType;
        params.pageQuery = new PostParams.PageQuery(pageNum, 10);
        String boby = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/parentTestAssembly/getParentTestAssemblyList", boby, httpInterface);
    }

    public void getParentPagerList(final HttpInterface httpInterface,String handleNo,int paperType,int pageNum,int subjectId,String startTime,String endTime){
        // Adds subjectId and a date range; the range is sent as fromDate and toDate.
        PostParams params = new PostParams();
        params.studentNo = handleNo;
        params.paperType = "" + paperType;
        params.pageQuery = new PostParams.PageQuery(pageNum, 10);
        params.setSubjectId(subjectId);
        params.setFromDate(startTime);
        params.setToDate(endTime);
        String boby = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/parentTestAssembly/getParentTestAssemblyList", boby, httpInterface);
    }


    public void getParentPagerList(final HttpInterface httpInterface,String handleNo,int paperType,int pageNum,int subjectId,String startTime,String endTime,int paperStatus){
        // Adds paperStatus on top of the subject and date filters.
        PostParams params = new PostParams();
        params.studentNo = handleNo;
        params.paperType = "" + paperType;
        params.pageQuery = new PostParams.PageQuery(pageNum, 10);
        params.setSubjectId(subjectId);
        params.setFromDate(startTime);
        params.setToDate(endTime);
        params.setPaperStatus(paperStatus);
        String boby = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/parentTestAssembly/getParentTestAssemblyList", boby, httpInterface);
    }

    public void getParentPagerList(final HttpInterface httpInterface,String studentNo,int paperType,int pageNum,String fromDate,String toDate){
        // Date range without a subject, so subjectId keeps its PostParams default.
        PostParams params = new PostParams();
        params.studentNo = studentNo;
        params.paperType = "" + paperType;
        params.pageQuery = new PostParams.PageQuery(pageNum, 10);
        params.setFromDate(fromDate);
        params.setToDate(toDate);
        String boby = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/parentTestAssembly/getParentTestAssemblyList", boby, httpInterface);
    }

    public void getParentPagerList(final HttpInterface httpInterface,String handleNo,int paperType,int pageNum,int subjectId){
        // Subject filter without dates.
        PostParams params = new PostParams();
        params.studentNo = handleNo;
        params.paperType = "" + paperType;
        params.pageQuery = new PostParams.PageQuery(pageNum, 10);
        params.setSubjectId(subjectId);
        String boby = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/parentTestAssembly/getParentTestAssemblyList", boby, httpInterface);
    }

    public void getRateValueInfoList(final HttpInterface httpInterface,GetRateValueInfoListBean getRateValueInfoListBean){
        // Bean pass-through to the rate value endpoint.
        String boby = new Gson().toJson(getRateValueInfoListBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getRateValueInfoList", boby, httpInterface);
    }
    //错题本模块
    public void getHomeworkWrong(int subjectId,String startTime,String endTime,int type,String knowledge,String nodus,String range1,String range2,int pageNum,final HttpInterface httpInterface){
        // The student comes from login info and is sent as xsxjh, and examId is fixed to "0". type
        // is sent as useDis.
        PostParams params = new PostParams();
        params.setXsxjh(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        params.setExamId("0");
        params.setSubjectId(subjectId);
        params.setFrmDate(startTime);
        params.setToDate(endTime);
        params.setUseDis(type);
        // knowledge is sent as materialParam and nodus as knowledgeParam. range1 and range2 go to
        // setMinClassDfl and setMaxClassDfl as Strings.
        params.setMaterialParam(knowledge);
        params.setKnowledgeParam(nodus);
        params.setMinClassDfl(range1);
        params.setMaxClassDfl(range2);
        // Each page holds up to 1000 rows, and pageNum is used as given.
        params.setPageQuery(new PostParams.PageQuery(pageNum, 1000));
        String jsonString = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/errorbook/getErrorHomeworkList", jsonString, httpInterface);
    }
    public void getExamWrong(int subjectId,String startTime,String endTime,String knowledge,String nodus,String range1,String range2,int pageNum,final HttpInterface httpInterface){
        // Same fields as getHomeworkWrong, except that useDis is not set; the endpoint differs and
        // the body is logged first.
        PostParams params = new PostParams();
        params.setXsxjh(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        params.setExamId("0");
        params.setSubjectId(subjectId);
        params.setFrmDate(startTime);
        params.setToDate(endTime);
        params.setMaterialParam(knowledge);
        params.setKnowledgeParam(nodus);
        params.setMinClassDfl(range1);
        params.setMaxClassDfl(range2);
        params.setPageQuery(new PostParams.PageQuery(pageNum, 1000));
        String jsonString = new Gson().toJson(params);
        Log.e("HttpImpl考试错题",jsonString);
        postBody1("http://portal.example/mic_cloud_wechat/api/errorbook/getErrorbookListNew", jsonString, httpInterface);
    }
    public void exportKnowQues(ExportKnowBean params, final HttpInterface httpInterface){
        // Bean pass-through through postBody1.
        String jsonString = new Gson().toJson(params);
        postBody1("http://portal.example/mic_cloud_wechat/api/errorbook/getconsolidationExercises", jsonString, httpInterface);
    }
    //获取难易度
    public static void getSeriousLevel(String seriousLevelFlag, HttpCallback callback) {
        // The method is static, so it needs no instance. It builds the body with JSONObject and
        // hands the caller's HttpCallback straight to OkHttpUtils.postAync, bypassing the
        // HttpInterface adapter.
        JSONObject params = new JSONObject();
        try {
            params.put("seriousLevelFlag", seriousLevelFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String seriousLevelBody = params.toString();
        OkHttpUtils.postAync("http://portal.example/mic_cloud_wechat/api/errorbook/getSeriousLevel", seriousLevelBody, callback);
    }
    //忘记密码

    //1验证账号是否存在
    public void checkAccountExist(final HttpInterface httpInterface, CheckAccountExistBean checkAccountExistBean){
        // The bean goes out unchanged; no login data is added.
        String jsonString = new Gson().toJson(checkAccountExistBean);
        postBody("http://portal.example/mic_cloud_wechat/api/user/checkAccountExist",jsonString,httpInterface);
    }
    public void updatePassword(final HttpInterface httpInterface,UpdatePasswordBean updatePasswordBean){
        // Unlike getModifyPassword, no stored login data is added; the bean carries every field.
        String jsonString = new Gson().toJson(updatePasswordBean);
        postBody("http://portal.example/mic_cloud_wechat/api/user/updatePassword",jsonString,httpInterface);
    }

    public void getClassAndGradeTotleNum(final HttpInterface httpInterface,GetClassAndGradeTotleNumBean getClassAndGradeTotleNumBean){
        // Same endpoint as the studentNo overload, with the bean's fields instead.
        String jsonString = new Gson().toJson(getClassAndGradeTotleNumBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getClassAndGradeTotleNum", jsonString, httpInterface);
    }

    public void getGradeScoreAvg(final HttpInterface httpInterface, GetGradeScoreAvgBean getGradeScoreAvgBean){
        // Bean pass-through to the grade average endpoint.
        String jsonString = new Gson().toJson(getGradeScoreAvgBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getGradeScoreAvg", jsonString, httpInterface);
    }

//改进自己的记录
    public void getArticleDetail(int pageNum, final HttpInterface httpInterface){
        // The PageQuery is built with its no-argument constructor and setters, with 10 rows per
        // page and pageNum as given.
        PostParams postParams = new PostParams();
        PostParams.PageQuery pageQuery = new PostParams.PageQuery();
        pageQuery.setPageNum(pageNum);
        pageQuery.setPageSize(10);
        postParams.setPageQuery(pageQuery);

        String requestBody = new Gson().toJson(postParams);
        postBody1("http://portal.example/mic_cloud_wechat/api/improveMyselfList/getHighQualityArticleInfo", requestBody, httpInterface);
    }


    /**
     * Each call marks one counter with 1, chosen by where. Only cases 2 and 6 also send totalTime,
     * and a where outside 0 to 6 sends just the student number.
     */
    public void setAccessTimes(int where,int totalTime,HttpInterface httpInterface) {
        PostParams postParams = new PostParams();
        // The student number comes from SharePreferenceUtil.getStudentNo(), not from
        // getLoginInfo().
        postParams.setStudentNo(SharePreferenceUtil.getStudentNo());
        switch(where) {
            case 0: //微课商城
                postParams.setMicrocourseRepositoryTimer(1);
                break;
            case 1: //课件商城
                postParams.setCoursewareRepositoryTimer(1);
                break;
            case 2: //微课
                postParams.setMicrocourseTimer(1);
                postParams.setTotalTime(totalTime);
                break;
            case 3: //课件
                postParams.setCoursewareTimer(1);
                break;
            case 4: //收藏课件
                postParams.setCollectionCoursewareTimer(1);
                break;
            case 5: //收藏微课
                postParams.setCollectionMicrocourseTimer(1);
                break;
            case 6: //错题模块微课
                postParams.setErrorVideoTimer(1);
                postParams.setTotalTime(totalTime);
                break;
        }
        String requestBody = new Gson().toJson(postParams);
        // The body is logged at error level before it is posted.
        Log.e("HttpImpl",requestBody);
        postBody("http://portal.example/mic_cloud_wechat/api/learningStatistics/setAccessTimer", requestBody, httpInterface);
    }

    public void getCoursewareOrMicroCourseInfoList(final HttpInterface httpInterface, GetCoursewareOrMicroCourseInfoListBean getCoursewareOrMicroCourseInfoListBean){
        // Bean pass-through to the courseware or micro-course list endpoint.
        String jsonString = new Gson().toJson(getCoursewareOrMicroCourseInfoListBean);
        postBody("http://portal.example/mic_cloud_wechat/api/recommendedResource/getCoursewareOrMicroCourseInfoList",jsonString,httpInterface);
    }

    public void getListImgInformation(final HttpInterface httpInterface,Map<String,String> headers){
        // Sends an empty PostParams with the caller's headers.
        PostParams postParams = new PostParams();
        String jsonString = new Gson().toJson(postParams);
        postBodyHeaders("http://portal.example/mic_cloud_wechat/api/carousel/getListImgInformation",jsonString,headers,httpInterface);
    }

    public void issueDynamic(HttpCallback httpCallback, List<File> list,Map<String, String> param,String uid) {
        // Passes the fixed name imageFiles, the file list, the extra parameter map and the uid to
        // OkHttpUtils.postAsynFiles, with the caller's HttpCallback used directly.
        OkHttpUtils.postAsynFiles("http://portal.example/mic_cloud_wechat/api/article/insertArticleInfo", "imageFiles",list,param,uid,httpCallback);
    }

    public void getAchievementCurrencyInfo(final HttpInterface httpInterface,String articleId){
        // Sends the uid from SharePreferenceUtil.getUid() through setuId, the article id and the
        // fixed role code constant.
        PostParams postParams = new PostParams();
        postParams.setuId(SharePreferenceUtil.getUid());
        postParams.setArticleId(articleId);
        postParams.setRoleCode(ACHIEVEMENTCURRENCY);

        String requestParam = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/achievementCurrencyExt/getAchievementCurrencyInfo",requestParam,httpInterface);
    }

    public void searchMicroCourseComments(final HttpInterface httpInterface,SearchMicroCourseCommentsBean searchMicroCourseCommentsBean){
        // Bean pass-through for comment search.
        String requestParam = new Gson().toJson(searchMicroCourseCommentsBean);
        postBody("http://portal.example/mic_cloud_wechat/api/microCourseComments/searchMicroCourseComments",requestParam,httpInterface);
    }

    public void getCountExamQuestionsContentByStudent(final HttpInterface httpInterface,GetCountExamQuestionsContentByStudentBean getCountExamQuestionsContentByStudentBean) {
        // Bean pass-through to the question analysis count endpoint.
        String requestParam = new Gson().toJson(getCountExamQuestionsContentByStudentBean);
        postBody("http://portal.example/mic_cloud_wechat/api/examQuestionAnalysis/getCountExamQuestionsContentByStudent", requestParam, httpInterface);
    }

    public void getExamQuestionAnalysisN(final HttpInterface httpInterface,GetExamQuestionAnalysisNBean getExamQuestionAnalysisNBean){
        // Bean pass-through to the question analysis endpoint.
        String requestParam =  new Gson().toJson(getExamQuestionAnalysisNBean);
        postBody("http://portal.example/mic_cloud_wechat/api/examQuestionAnalysis/getExamQuestionAnalysisN",requestParam,httpInterface);
    }

    public void getKonwledgeVideoPath(final HttpInterface httpInterface,GetKonwledgeVideoPathBean getKonwledgeVideoPathBean){
        // Bean pass-through to the knowledge video path endpoint.
        String requestParam = new Gson().toJson(getKonwledgeVideoPathBean);
        postBody("http://portal.example/mic_cloud_wechat/api/errorbook/getKonwledgeVideoPath",requestParam,httpInterface);
    }

    public void insertMicroCourseComments(final HttpInterface httpInterface,InsertMicroCourseCommentsBean insertMicroCourseCommentsBean){
        // Bean pass-through for adding a comment.
        String requestParam = new Gson().toJson(insertMicroCourseCommentsBean);
        postBody("http://portal.example/mic_cloud_wechat/api/microCourseComments/insertMicroCourseComments",requestParam,httpInterface);
    }

    public void getSecretPaperPicture(final HttpInterface httpInterface,GetSecretPaperPictureBean getSecretPaperPictureBean){
        // Posts to the recommended-resource endpoint, unlike the paperPath overload.
        String requestParam = new Gson().toJson(getSecretPaperPictureBean);
        postBody("http://portal.example/mic_cloud_wechat/api/recommendedResource/getSecretPaperPicture",requestParam,httpInterface);
    }

    public void getProgressInfo(final HttpInterface httpInterface,GetProgressInfoBean getProgressInfoBean){
        // Bean pass-through to the progress info endpoint.
        String requestParam = new Gson().toJson(getProgressInfoBean);
        postBody("http://portal.example/mic_cloud_wechat/api/subjectsReport/getProgressInfo",requestParam,httpInterface);
    }

    public void getInGroupNikeName(String my_hx_id,String group_id, Object tag, final HttpInterface httpInterface) {
        // Builds a plain HashMap instead of a JSON body, so my_hx_id and group_id go out as the
        // two map entries through postParamTag along with the caller's tag.
        Map<String, String> getNikeName = new HashMap<>();
        getNikeName.put("huanxinId", my_hx_id);
        getNikeName.put("groupId", group_id);
        postParamTag("http://portal.example/mic_cloud_wechat/api/huanxin/selectGroupInfos", getNikeName, tag, httpInterface);
    }

    public void sendMicroClassZan(HttpInterface httpInterface,int microCourseId) {
        // The stored uid fills both createUser and updateUser, and the school id comes from login
        // info.
        PostParams postParams = new PostParams();
        postParams.setMicroCourseId(microCourseId);
        postParams.setCreateUser(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setUpdateUser(SharePreferenceUtil.getLoginInfo().getUid());
        postParams.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        String bodyStr = new Gson().toJson(postParams);
        postBody("http://portal.example/mic_cloud_wechat/api/uploadResources/getPointPraiseMicroCourse",bodyStr,httpInterface);
    }

    //精品课程模块的部分
    public void getAllSubjectInfo(HttpInterface httpInterface) {
        // Uses a ClassicCourseBean holding only the school id, taken from
        // SharePreferenceUtil.getSchoolId(); getGradeInfo reads it from getLoginInfo() instead.
        ClassicCourseBean classicCourseBean = new ClassicCourseBean();
        classicCourseBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        String getAllSubjectInfoStr = new Gson().toJson(classicCourseBean);
        postBody("http://portal.example/mic_cloud_wechat/api/questionsManagement/getAllSubjectInfo",getAllSubjectInfoStr,httpInterface);
    }

    public void getGradeInfo(HttpInterface httpInterface) {
        // Sends only the school id from login info.
        ClassicCourseBean classicCourseBean = new ClassicCourseBean();
        classicCourseBean.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
        String getGradeInfo = new Gson().toJson(classicCourseBean);
        postBody("http://portal.example/mic_cloud_wechat/api/classicResources/getGradeInfoById",getGradeInfo,httpInterface);
    }

    public void getClassCoutse(HttpInterface httpInterface, String classicOrKnowledgeName, String gradeId, String subject, String schoold, PageQueryBean pageQueryBean,int selflag) {
        // gradeId, subject and schoold stay Strings. The PageQueryBean is passed through
        // unchanged, and selflag is sent through setSelFlag.
        ClassicCourseBean classicCourseBean = new ClassicCourseBean();
        classicCourseBean.setClassicOrKnowledgeName(classicOrKnowledgeName);
        classicCourseBean.setGradeId(gradeId);
        classicCourseBean.setSubjectId(subject);
        classicCourseBean.setPageQuery(pageQueryBean);
        classicCourseBean.setSelFlag(selflag);
        classicCourseBean.setSchoolId(schoold);
        String strGet = new Gson().toJson(classicCourseBean);
        postBody("http://portal.example/mic_cloud_wechat/api/classicResources/searchClassicCourse",strGet,httpInterface);
    }

    public void searchClassicKnowledge(HttpInterface httpInterface,String id) {
        // Sends only the classic course id.
        ClassicCourseBean classicCourseBean = new ClassicCourseBean();
        classicCourseBean.setClassicCourseId(id);
        String strGet = new Gson().toJson(classicCourseBean);
        postBody("http://portal.example/mic_cloud_wechat/api/classicResources/searchClassicKnowledge",strGet,httpInterface);
    }

}
