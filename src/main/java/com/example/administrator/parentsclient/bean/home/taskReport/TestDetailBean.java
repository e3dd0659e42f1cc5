/*
 * Holds one question's result in a test report, with the student's and right answers, marks and
 * annotation. For matching questions it also holds a list of HomeworkExerciseInfoBean entries. The
 * only logic is getQuestionContent, which joins one entry's option texts into a single string.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import com.example.administrator.parentsclient.utils.StringUtil;

import java.util.ArrayList;

public class TestDetailBean {
    public String questions;//题号
    public String answerPicture;//学生上传图片
    public String uploadAnswer; //上传图片的获取路径
    public String options;
    public String questionAnalysis;
    public String studentAnswer;
    public String rightAnswer;
    public int fullMark;    //题分值
    public int studentScore;    //得分
    public int questionNo;  //题目第几题
    public int questionTypeId;   //题型
    public String questionTypeName; //题型名称
    public int rightItem;   //相同项
    public int questionNum;  //选项数量
    public String questionContent;  //题目内容
    public int questionCode;    //1客观题、其他主观题
    public  String annotation;  //题目批注
    public ArrayList<String> questionList;   //题目列表
    public ArrayList<HomeworkExerciseInfoBean> homeworkExerciseInfo; //客观题匹配关系

    /**
     * A non-static inner class, so each instance needs an enclosing TestDetailBean to be created.
     */
    public  class  HomeworkExerciseInfoBean{ //匹配关系的连线题
        public String questionAnswer;//题目答案
        public String optionInfo;//选项信息
        public String optionA;//选项A
        public String optionB;//选项B
        public String optionC;//选项C
        public String optionD;//选项D
        public String optionE;//选项E
        public String optionF;//选项F
        public String optionG;//选项G
        public String optionH;//选项H
        public String optionI;//选项I
        public String optionJ;//选项J

        /**
         * Appends optionInfo, then optionA through optionJ in that fixed order, skipping each
         * field that StringUtil.isEmpty reports as empty and adding no separator. With optionInfo
         * "Q", optionA "x", optionB "z" and every other field reported empty, the result is "Qxz".
         * Content starts as an empty string and is only appended to, so the result is never null.
         */
        public String getQuestionContent() {
            String content ="";
            if(!StringUtil.isEmpty(optionInfo)){
                content += optionInfo;
            }
            if(!StringUtil.isEmpty(optionA)){
                content += optionA;
            }
            if(!StringUtil.isEmpty(optionB)){
                content += optionB;
            }
            if(!StringUtil.isEmpty(optionC)){
                content += optionC;
            }
            if(!StringUtil.isEmpty(optionD)){
                content += optionD;
            }
            if(!StringUtil.isEmpty(optionE)){
                content += optionE;
            }
            if(!StringUtil.isEmpty(optionF)){
                content += optionF;
            }
            if(!StringUtil.isEmpty(optionG)){
                content += optionG;
            }
            if(!StringUtil.isEmpty(optionH)){
                content += optionH;
            }
            if(!StringUtil.isEmpty(optionI)){
                content += optionI;
            }
            if(!StringUtil.isEmpty(optionJ)){
                content += optionJ;
            }
            return content;
        }
    }
}
