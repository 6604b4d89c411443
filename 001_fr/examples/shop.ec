<?xml version="1.0" encoding="UTF-8"?>
<evolutionContracts>
  <_uE0eofn9EfGbSrLFNHubtg><![CDATA[<?xml version="1.0" encoding="UTF-8"?>
<EC profile="profile">
  <description>Keep the server small</description>
  <AT id="1">
    <QA name="Maintainability">
      <description>Limit coupling</description>
      <AD id="1">
        <description>At most five ports</description>
        <AC id="1" body="self.port-&gt;size() &lt;= 5" />
      </AD>
    </QA>
  </AT>
</EC>]]></_uE0eofn9EfGbSrLFNHubtg>
</evolutionContracts>
