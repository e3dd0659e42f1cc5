package com.example.administrator.parentsclient.bean.Request;

/**
 * One knowledge point of a practice paper to be built (selfDetection/getSelfDetectionInfo).
 */
public class SelfDetection {
    private String knowledgeCode;
    private String knowledgeName;

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }
}
