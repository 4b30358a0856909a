<%@ page contentType="text/xml; charset=UTF-8"
%><%@ taglib uri="http://www.fenvovel.com/tnbrowser/tml" prefix="tml"
%><tml:TML showUrl="/plain.jsp">
<tml:page id="plain" timeOut="30">
<tml:checkBox id="options"><tml:checkBoxItem text="a & b" selected="true" value="7"/></tml:checkBox>
<tml:listBox title='Say "hi" <now>' type="menu"></tml:listBox>
<tml:button text='A&B "go"' imageClick="/on.png"></tml:button>
<tml:block feature="beta"><tml:label id="betaNews">Beta news</tml:label></tml:block>
</tml:page>
<tml:script feature="beta" version="2">betaOnly()</tml:script>
</tml:TML>
