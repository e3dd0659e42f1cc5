package com.example.administrator.parentsclient.bean.Request;

public class GetSubjectScoringRateBean {
}
